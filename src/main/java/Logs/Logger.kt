/*
 * Forwards error logs to app.brirelor.Logger.error, passing the message before the tag.
 */
package Logs

object Logger {
    @JvmStatic
    fun logError(tag: String, msg: String) = app.brirelor.Logger.error(msg, tag)
}

/*
 * Writes a debug message through Logger.debug, which takes the message before the tag.
 */
package logging

import app.brirelor.Logger

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String) = Logger.debug(msg, tag)
}

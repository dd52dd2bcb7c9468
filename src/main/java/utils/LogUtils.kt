/*
 * Debug logging of a message on its own, with no tag passed.
 */
package utils

import app.brirelor.Logger

object LogUtils {
    fun d(msg: String) = Logger.debug(msg)
}

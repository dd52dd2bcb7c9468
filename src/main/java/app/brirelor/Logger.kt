/*
 * Writes to Android's Log under a default tag. One switch silences both debug and error output,
 * and d forwards to debug.
 */
package app.brirelor

import android.os.Handler
import android.os.Looper
import android.util.Log

object Logger {

    private var enabled = true

    private var handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun debug(msg: String,tag:String="rxinland") {
        if (enabled) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun error(msg: String,tag:String="rxinland") {
        if (enabled) {
            Log.e(tag, msg)
        }
    }

    @JvmStatic
    fun d(msg: String, tag: String = "rxinland") = debug(msg, tag)

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

package app.brirelor

import android.content.Context
import android.widget.Toast

/**
 * Needs a thread with a Looper, normally the main thread.
 */
fun Context.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

object ToastUtils {
    /** A null context, such as a detached fragment's, shows nothing. */
    @JvmStatic
    fun showToast(context: Context?, content: String) {
        context?.showToast(content)
    }
}

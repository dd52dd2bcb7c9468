/*
 * Keeps the last tip toast so that prepare can cancel it. showTip shows a short toast only when
 * popups is true and FAds supplies a context.
 */
package app.util

import android.widget.Toast
import com.rallevio.tt.ui.FAds

/** The tip shown over an ad that asks for popups. */
object TipToast {
    private var toast: Toast? = null

    @JvmStatic
    fun prepare() {
        toast?.cancel()
        toast = null
    }

    @JvmStatic
    fun showTip(popups: Boolean) {
        if (!popups) return
        val context = FAds.getContext() ?: return
        toast = Toast.makeText(context, "广告展示中，看完可领取奖励", Toast.LENGTH_SHORT).also { it.show() }
    }
}

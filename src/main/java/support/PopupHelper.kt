/*
 * Static shims, callable from Java, over TipToast's prepare and showTip.
 */
package support

import app.util.TipToast

object PopupHelper {
    @JvmStatic
    fun onAdShown() = TipToast.prepare()

    @JvmStatic
    fun showPopups(popups: Boolean) = TipToast.showTip(popups)
}

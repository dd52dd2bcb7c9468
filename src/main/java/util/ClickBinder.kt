/*
 * Gives every listed view the same click listener through setListeners.
 */
package util

import android.view.View
import com.utils.library.ext.setListeners

object ClickBinder {
    fun bind(listener: View.OnClickListener, vararg views: View) = setListeners(listener, *views)
}

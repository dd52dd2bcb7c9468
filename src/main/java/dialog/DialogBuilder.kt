/*
 * A Builder gathers the title, message, button texts, colours and a single action callback. build
 * hands the Builder to a BuiltDialog through a field, and onCreateDialog reads it when the system
 * asks for the dialog. Button colours can be set only after the dialog is shown, so that happens
 * in the show listener.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import options.ButtonAction
import options.ButtonStyle

/** Builds a two-button dialog with a title and a message whose links can be tapped. */
class DialogBuilder private constructor() {

    /**
     * Every call makes a fresh Builder, so the shared factory holds no state.
     */
    fun create(title: String) = Builder(title)

    class Builder internal constructor(internal val title: String) {
        internal var content: CharSequence = ""
        internal var cancelable = true
        internal var style = ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE
        // If a button text is left empty, AlertDialog hides that button.
        internal var positive = ""
        internal var negative = ""
        internal var showTitle = true
        internal var equalButtons = false
        // Both buttons report through this one callback, told apart by ButtonAction.
        internal var action: (ButtonAction) -> Unit = {}

        fun content(message: CharSequence) = apply { content = message }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun style(style: ButtonStyle) = apply { this.style = style }

        fun positiveText(text: String) = apply { positive = text }

        fun negativeText(text: String) = apply { negative = text }

        fun showTitle(show: Boolean) = apply { showTitle = show }

        /**
         * showAlipay: a payment notice, which this app has none of; xiaomi: that store wants both
         * choices to look alike.
         */
        fun setup(showAlipay: Boolean, xiaomi: Boolean) = apply { equalButtons = xiaomi }

        fun onButtonAction(action: (ButtonAction) -> Unit) = apply { this.action = action }

        // The builder travels in a field, not in arguments, so it does not survive the fragment
        // being recreated.
        fun build(): DialogFragment = BuiltDialog().also { it.builder = this }
    }

    /** Made again by the system after a restart, it has no builder and closes itself. */
    class BuiltDialog : DialogFragment() {
        internal var builder: Builder? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The default dialog is returned only to satisfy the call; the fragment removes itself
            // at once.
            val b = builder ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
            // Set here because DialogFragment applies it to the dialog after onCreateDialog
            // returns.
            isCancelable = b.cancelable
            val message = TextView(requireContext()).apply {
                text = b.content
                // Without this movement method, the ClickableSpans from MessageBuilder would not
                // react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // At density 3 this is 60 px on the sides and 30 px on top.
                val pad = (20 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, 0)
            }
            val dialog = AlertDialog.Builder(requireContext())
                .apply { if (b.showTitle) setTitle(b.title) }
                .setView(message)
                .setPositiveButton(b.positive) { _, _ -> b.action(ButtonAction.POSITIVE) }
                .setNegativeButton(b.negative) { _, _ -> b.action(ButtonAction.NEGATIVE) }
                .create()
            // getButton returns null until the dialog has been shown.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.style.positiveColor)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(if (b.equalButtons) b.style.positiveColor else b.style.negativeColor)
            }
            return dialog
        }
    }

    companion object {
        val factory = DialogBuilder()
    }
}

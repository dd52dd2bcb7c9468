/*
 * Message is the SpannableStringBuilder itself, so each call appends one block and its spans in
 * place and returns the same object for chaining. Every block after the first starts after a blank
 * line. All spans are exclusive at both ends, so text appended later never takes on an earlier
 * span.
 */
package dialog

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import options.TextColor
import span.ClickSpan

/** Builds a dialog's message: paragraphs of text, with bold, links and coloured lines. */
class MessageBuilder private constructor() {

    fun create() = Message()

    class Message : SpannableStringBuilder() {
        private fun paragraph() {
            if (isNotEmpty()) append("\n\n")
        }

        /** Text in which **stars** mark bold. */
        fun markdown(text: String): Message {
            paragraph()
            // For "a **b** c" the parts are "a ", "b" and " c", and only odd-index parts are bold.
            // An unmatched "**" makes the rest of the text bold.
            text.split("**").forEachIndexed { i, part ->
                val at = length
                append(part)
                if (i % 2 == 1) setSpan(StyleSpan(Typeface.BOLD), at, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        /** Text whose spans, by offsets into it, open their links when tapped. */
        fun links(text: String, vararg spans: ClickSpan): Message {
            paragraph()
            val at = length
            append(text)
            for (span in spans) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = span.function()
                }, at + span.start, at + span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        fun highlight(text: String, color: TextColor): Message {
            paragraph()
            val at = length
            append(text)
            // Colours the whole block.
            setSpan(ForegroundColorSpan(color.color), at, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }

    companion object {
        val instance = MessageBuilder()
    }
}

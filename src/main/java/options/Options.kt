/*
 * Which dialog button was pressed, how dialog buttons are coloured, and a text colour; every
 * colour is an opaque int from Color.rgb.
 */
package options

import android.graphics.Color

/** The button of a dialog that was pressed. */
enum class ButtonAction {
    POSITIVE, NEGATIVE
}

/** How a dialog's buttons look. */
enum class ButtonStyle(val positiveColor: Int, val negativeColor: Int) {
    FRAMEWORK_DIALOG_POSITIVE_BLUE(Color.rgb(25, 118, 210), Color.rgb(117, 117, 117))
}

enum class TextColor(val color: Int) {
    GREEN(Color.rgb(46, 125, 50))
}

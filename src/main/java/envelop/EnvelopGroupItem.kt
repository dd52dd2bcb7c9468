/*
 * isClicked reads isReceived, so both names always agree.
 */
package envelop

/** One envelope of the red-envelope group; isReceived once its reward is taken. */
class EnvelopGroupItem(var isReceived: Boolean = false) {
    fun isClicked() = isReceived
}

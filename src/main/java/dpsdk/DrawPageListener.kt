/*
 * DrawListener implements this and hands each page position on as a count.
 */
package dpsdk

/** Told the position of each page the draw-video feed settles on. */
interface DrawPageListener {
    fun onPageChange(position: Int)
}

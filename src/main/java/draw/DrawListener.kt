/*
 * The default onPageChange passes the position through unchanged, so implementers write only
 * onCountChanged.
 */
package draw

import dpsdk.DrawPageListener

/** A draw-video page listener that hears each page change as a count. */
interface DrawListener : DrawPageListener {
    fun onCountChanged(count: Int)

    override fun onPageChange(position: Int) = onCountChanged(position)
}

/*
 * Reports page events from a list driven by a PagerSnapHelper: onInitComplete after the first
 * layout that has children, onPageSelected when scrolling settles on a snapped page, and
 * onPageRelease when a page leaves the window. onAttachedToWindow wires up the snap helper and the
 * detach listener. The scroll overrides store the last delta, which the release event reports.
 */
package com.renrora.video.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import listener.OnViewPagerListener

/** A list that moves one whole page at a time and tells its OnViewPagerListener about its pages. */
class MyLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout), RecyclerView.OnChildAttachStateChangeListener {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var initComplete = false
    private var lastDelta = 0

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(this)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(this)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // The flag is set even when no listener is registered yet, so a listener registered after
        // the first populated layout never gets onInitComplete.
        if (!initComplete && childCount > 0) {
            initComplete = true
            listener?.onInitComplete()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val page = snapHelper.findSnapView(this) ?: return
        val position = getPosition(page)
        // With itemCount 5, settling on position 4 passes true as the last-page flag.
        listener?.onPageSelected(position, position == itemCount - 1)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDelta = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // The first argument is true when the last delta was zero or positive. For example, a
        // forward swipe from page 2 to page 3 releases page 2 with true. Before any scroll the
        // delta is 0, so that also reads as true.
        listener?.onPageRelease(lastDelta >= 0, getPosition(view))
    }
}

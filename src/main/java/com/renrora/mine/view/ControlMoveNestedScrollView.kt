/*
 * When scrolling is switched off, both touch handlers return false before the superclass sees the
 * event. A drag then neither starts nor continues a scroll, while scrolling from code still works.
 */
package com.renrora.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** A scroll view whose scrolling by the user can be switched off. */
class ControlMoveNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /**
     * On by default, so the view scrolls like a plain NestedScrollView until this is switched off.
     */
    private var canScrollVertically = true

    fun setCanScrollVertically(canScroll: Boolean) {
        canScrollVertically = canScroll
    }

    /**
     * The && short-circuits, so while scrolling is off the superclass never sees the event at all.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = canScrollVertically && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = canScrollVertically && super.onTouchEvent(ev)
}

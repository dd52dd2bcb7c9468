/*
 * Both the intercept handler and the touch handler return false, so the RecyclerView never claims
 * a gesture. A drag or fling by the user therefore never moves the list, while scrolling it from
 * code still works.
 */
package com.renrora.csjvideo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that only the code scrolls: touches pass through it. */
class NOTouchList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    override fun onInterceptTouchEvent(e: MotionEvent) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent) = false
}

/*
 * Custom TextViews: a one-shot scale pulse, a single-line marquee that never stops, text drawn
 * twice to get an outline, and outlined text that pulses only while attached. AnimStrokeText keeps
 * StrokeText's two-pass drawing and adds a looping animator that starts on window attach and stops
 * on detach.
 */
package com.utils.library.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A balance text that can pulse once to show it changed. */
class TextImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Each call builds a new animator that scales both axes to 130% and back over 600 ms. SCALE_X
     * and SCALE_Y are the View scale properties.
     */
    fun dance() {
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.3f, 1f)
        ).setDuration(600).start()
    }
}

/** One line of text that scrolls sideways when it is longer than the view. */
class TextViewMarquee @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // A marquee runs only on a single line, with MARQUEE ellipsizing, while the view is
        // selected. A repeat limit of -1 loops it without end.
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /**
     * Always reporting focus keeps the marquee running while another view holds the real focus.
     */
    override fun isFocused(): Boolean = true
}

/** Text with a dark outline around its letters. */
open class StrokeText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * This is 3 dp in pixels, so at density 2 the outline is 6 px wide.
     */
    private val strokeWidth = 3 * resources.displayMetrics.density

    /**
     * The outline pass comes first, then the fill pass on top, which covers the inner half of the
     * stroke. The fill colour is saved first because setTextColor overwrites currentTextColor.
     */
    override fun onDraw(canvas: Canvas) {
        val fill = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(STROKE_COLOR)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fill)
        super.onDraw(canvas)
    }

    companion object {
        private val STROKE_COLOR = Color.rgb(120, 40, 0)
    }
}

/** Outlined text that keeps pulsing while it is shown. */
class AnimStrokeText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StrokeText(context, attrs) {
    /**
     * Made once per view: each pulse swells to 110% and back over 900 ms, repeating until it is
     * cancelled.
     */
    private val pulse = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.1f, 1f)
    ).apply {
        duration = 900
        repeatCount = ObjectAnimator.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulse.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before detaching, so the endless pulse stops driving a view that has left the
        // screen.
        pulse.cancel()
        super.onDetachedFromWindow()
    }
}

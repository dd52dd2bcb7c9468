/*
 * Reads the GradientBackground attributes into a two-colour, left-to-right GradientDrawable and
 * sets it as the view's background. It returns the drawable so a caller can change it later.
 */
package com.utils.library.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.utils.library.R

/**
 * The background the Gradient* views draw: a left-to-right gradient with round corners and an
 * optional stroke, from the GradientBackground attributes.
 */
internal fun View.gradientBackground(attrs: AttributeSet?): GradientDrawable {
    val a = context.obtainStyledAttributes(attrs, R.styleable.GradientBackground)
    val start = a.getColor(R.styleable.GradientBackground_gradient_start_color, Color.TRANSPARENT)
    // The end colour falls back to start, so a single colour gives a solid fill; with neither set,
    // the background is transparent.
    val end = a.getColor(R.styleable.GradientBackground_gradient_end_color, start)
    val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end)).apply {
        cornerRadius = a.getDimension(R.styleable.GradientBackground_gradient_corner_radius, 0f)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.GradientBackground_gradient_stroke_width, 0)
        // A width of 0 or less sets no stroke.
        if (strokeWidth > 0) setStroke(strokeWidth, a.getColor(R.styleable.GradientBackground_gradient_stroke_color, Color.TRANSPARENT))
    }
    a.recycle()
    background = drawable
    return drawable
}

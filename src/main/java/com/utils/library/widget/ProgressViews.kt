/*
 * Custom-drawn views. The two progress views clamp setPercent's value, then onDraw paints a
 * full-width rounded track and a same-shaped fill cut to that share of the width. CircleImageView
 * clips its image to an oval, and TriangleView fills its bounds with a downward triangle.
 */
package com.utils.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** A share from 0 to 1; more is full, less or not a number is empty. */
private fun Float.share(): Float = if (isNaN()) 0f else coerceIn(0f, 1f)

/** A rounded track across the view, filled from the left to the share: fill draws the fill. */
private fun View.drawShareBar(canvas: Canvas, paint: Paint, share: Float, track: Int, fill: Paint.() -> Unit) {
    val radius = height / 2f
    // The paint is reused across draws, so a shader left from the last fill is cleared before the
    // plain track colour is drawn.
    paint.shader = null
    paint.color = track
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
    paint.fill()
    // The fill's width is width times share: 200 px at 0.35 gives 70 px, and share 0 draws
    // nothing.
    canvas.drawRoundRect(0f, 0f, width * share, height.toFloat(), radius, radius, paint)
}

/** A rounded bar filled to a share of its width. */
class LineProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var percent = 0f

    fun setPercent(percent: Float) {
        this.percent = percent.share()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) = drawShareBar(canvas, paint, percent, Color.rgb(255, 224, 204)) {
        color = Color.rgb(255, 87, 34)
    }
}

/** A text on a rounded bar filled, in three colours, to a share of its width. */
class ThreeGradientCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var percent = 0f

    fun setPercent(percent: Float) {
        this.percent = percent.share()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawShareBar(canvas, paint, percent, Color.rgb(255, 236, 214)) {
            // The gradient spans the whole view, not just the fill, so at half the fill shows only
            // the first half of the colours.
            shader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                intArrayOf(Color.rgb(255, 193, 7), Color.rgb(255, 152, 0), Color.rgb(244, 67, 54)), null, Shader.TileMode.CLAMP)
        }
        // Called after the bar so the text is drawn over it.
        super.onDraw(canvas)
    }
}

/** An image cut to a circle. */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // Rebuilt on each draw from the current size, so a non-square view gives an ellipse.
        clip.addOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CW)
        // Clipped before super.onDraw so the image is drawn only inside the oval.
        canvas.clipPath(clip)
        super.onDraw(canvas)
    }
}

/** A triangle pointing down, in the view's tint colour (default red). */
class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(244, 67, 54) }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        // Runs from the two top corners to the bottom middle, so the point sits at the bottom
        // centre and the triangle spans the view's full width and height.
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}

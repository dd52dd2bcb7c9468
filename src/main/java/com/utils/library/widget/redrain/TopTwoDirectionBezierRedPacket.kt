/*
 * startRain places 24 packets across the current width and runs a linear 3 s progress from 0 to 1.
 * Each progress step redraws, and onDraw maps progress to each packet's own time along its curve.
 * The packet list is shared between startRain, the end listener and onDraw; all of them run on the
 * main thread.
 */
package com.utils.library.widget.redrain

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/**
 * Red-packet rain: packets fall from the top along curves that bend to both sides, for a few
 * seconds.
 */
open class TopTwoDirectionBezierRedPacket @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * The x values are in pixels. delay is the fraction of the run that passes before the packet
     * appears, in [0, 0.5).
     */
    private class Packet(val startX: Float, val bendX: Float, val endX: Float, val delay: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val packets = ArrayList<Packet>()
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val density = resources.displayMetrics.density

    /** The colour of the falling packets. */
    protected var packetColor = Color.rgb(229, 57, 53)

    /**
     * width is read here, so a call before layout gives a width of 0 and puts every packet at x =
     * 0. Packets alternate sides by index: an even packet bends 40% of the width to the right and
     * ends 10% to the right, an odd one mirrors that to the left.
     */
    fun startRain() {
        stop()
        packets.clear()
        repeat(PACKETS) {
            val x = Random.nextFloat() * width
            val side = if (it % 2 == 0) 1 else -1
            packets.add(Packet(x, x + side * width * 0.4f, x + side * width * 0.1f, Random.nextFloat() * 0.5f))
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = RAIN_MILLIS
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                // Each step redraws, so the packets move once per animation frame.
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // This also runs after cancel, so stop clears the packets that are on screen.
                override fun onAnimationEnd(animation: Animator) {
                    packets.clear()
                    invalidate()
                }
            })
            start()
        }
    }

    /**
     * False before the first startRain and after stop, since stop drops the animator.
     */
    fun isRunning(): Boolean = animator?.isRunning == true

    fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        val w = 28 * density
        val h = 36 * density
        for (p in packets) {
            // The packet's own time runs over the part of the run after its delay. With delay 0.25
            // and progress 0.625, t = 0.375 / 0.75 = 0.5.
            val t = ((progress - p.delay) / (1 - p.delay)).coerceIn(0f, 1f)
            // Skipped before it enters and after it leaves, so a packet is never drawn resting on
            // an edge.
            if (t <= 0f || t >= 1f) continue
            // a quadratic Bezier from the top edge to the bottom edge
            val x = (1 - t) * (1 - t) * p.startX + 2 * (1 - t) * t * p.bendX + t * t * p.endX
            // The top starts one packet height above the view and ends at the bottom edge.
            val y = -h + t * (height + h)
            // The paint is shared, so the colour is set again for every body and every coin.
            paint.color = packetColor
            canvas.drawRoundRect(x - w / 2, y, x + w / 2, y + h, 4 * density, 4 * density, paint)
            paint.color = Color.rgb(255, 202, 40)
            canvas.drawCircle(x, y + h / 3, 5 * density, paint)
        }
    }

    companion object {
        private const val PACKETS = 24
        private const val RAIN_MILLIS = 3000L
    }
}

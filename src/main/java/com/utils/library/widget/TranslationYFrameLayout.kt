/*
 * One repeating 4 s animator sets every child's translationY. onCycle is called once before the
 * first turn and again at each repeat, while the content sits one height below. The keyframes fall
 * on quarters of a cycle: the content slides in from below, holds for half the cycle, then slides
 * out above.
 */
package com.utils.library.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Rolls its content up, one turn every few seconds: at each turn onCycle swaps in the next content,
 * which then slides in from below.
 */
class TranslationYFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var animator: ValueAnimator? = null

    fun startTranslationForViewGroup(onCycle: () -> Unit) {
        // Cancelling first keeps two animators from moving the children and calling onCycle at the
        // same time.
        animator?.cancel()
        onCycle()
        animator = ValueAnimator.ofFloat(1f, 0f, 0f, 0f, -1f).apply {
            duration = CYCLE_MILLIS
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val shift = (animation.animatedValue as Float) * height
                for (i in 0 until childCount) getChildAt(i).translationY = shift
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: android.animation.Animator) = onCycle()
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless loop, and with it the onCycle calls, once the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val CYCLE_MILLIS = 4000L
    }
}

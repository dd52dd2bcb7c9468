/*
 * A TextView that pulses its scale between 0.9 and 1.1 on both axes without end, starting as soon
 * as it is constructed.
 */
package com.module.jibumain.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 自定义TextView，循环放大缩小
 */
@SuppressLint("AppCompatCustomView")
class ScaleText(context: Context?, attrs: AttributeSet?) : TextView(context!!, attrs) {

    /**
     * The set's 500 ms duration is applied to both child animators, and with REVERSE repeats each
     * grow or shrink takes 500 ms, so one full pulse takes 1000 ms.
     */
    private val animatorSetLazy by lazy {
        AnimatorSet().apply {
            duration = 500
            playTogether(
                ObjectAnimator.ofFloat(this@ScaleText, "scaleX", 0.9f, 1.1f).also {
                    it.repeatMode = ValueAnimator.REVERSE
                    it.repeatCount = ValueAnimator.INFINITE
                },
                ObjectAnimator.ofFloat(this@ScaleText, "scaleY", 0.9f, 1.1f).also {
                    it.repeatMode = ValueAnimator.REVERSE
                    it.repeatCount = ValueAnimator.INFINITE
                }
            )
        }
    }

    init {
        startAnimation()
    }

    fun startAnimation() {
        animatorSetLazy.start()
    }

    /** The pulse stops while the view is out of its window and starts again when it comes back. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The init start means the first attach finds the set already started and skips this;
        // after a detach has cancelled it, isStarted is false and it starts again.
        if (!animatorSetLazy.isStarted) startAnimation()
    }

    override fun onDetachedFromWindow() {
        animatorSetLazy.cancel()
        super.onDetachedFromWindow()
    }
}

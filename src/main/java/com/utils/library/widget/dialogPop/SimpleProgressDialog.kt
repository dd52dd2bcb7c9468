/*
 * A dimmed modal dialog whose seek bar fills from 10 to 100 over ten seconds and cannot be
 * touched. Attaching to the window resets the retry button, blocks touches and starts the
 * animation. When the animation ends, the retry button appears. A tap on retry logs a tracking
 * event and dismisses the dialog, and dismissing cancels the animation.
 */
package com.utils.library.widget.dialogPop

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.appcompat.widget.AppCompatSeekBar
import com.mdid.iidentifier.ui.Bi
import com.utils.library.R
import org.json.JSONObject

class SimpleProgressDialog : Dialog, DialogInterface.OnDismissListener {
    var progressView: AppCompatSeekBar? = null
    /**
     * With AccelerateDecelerateInterpolator, at 5 s the fraction is 0.5, so the value is 10 + 0.5
     * × 90 = 55.
     */
    private val valueAnimation by lazy {
        ValueAnimator.ofInt(10, 100).apply {
            duration = 10000
            interpolator = AccelerateDecelerateInterpolator()
            // Offer a retry once the progress animation has run out
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { btnRetry.visibility = View.VISIBLE }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener {
                // animatedValue is a boxed Int, and the string round-trip turns it into the Int
                // that progress needs.
                progressView?.progress = it.animatedValue.toString().toInt()
            }
        }
    }
    val btnRetry by lazy { findViewById<Button>(R.id.btn_retry) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        init()
    }

    /**
     * ValueAnimator.cancel also fires onAnimationEnd, which makes retry visible, but
     * onAttachedToWindow hides it again on the next show.
     */
    override fun dismiss() {
        if (isShowing) {
            valueAnimation.cancel()
            super.dismiss()
        }
    }

    fun init() {
        setContentView(R.layout.simple_progress_dialog)
        window!!.attributes.gravity = Gravity.CENTER
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // At 0.9 the content behind the dialog is almost fully darkened.
        window!!.setDimAmount(0.9F)
        progressView = findViewById<View>(R.id.progress) as AppCompatSeekBar
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        btnRetry.visibility = View.GONE
        btnRetry.setOnClickListener {
            // The event is sent as a JSON object with a single "click" key.
            Bi.track("advertise_tips", JSONObject(mapOf("click" to "加载超时，稍后重试")))
            dismiss()
        }
        progressView?.run {
            // Returning true consumes every touch, so the user cannot drag the seek bar.
            setOnTouchListener { _, _ -> true }
            isClickable = false
        }
        valueAnimation.start()
    }

    override fun onDismiss(dialog: DialogInterface) {

    }


}

/*
 * A FrameLayout that draws a ring filling clockwise from the top over countDownTime seconds,
 * repeated for up to canRepeatTime rings. It can hold a centered image, and a bottom text shows
 * the finished and total ring counts. startCountDown runs valueAnimator, whose updates set
 * aniProgress and redraw the view. Each ring's end increments repeatTime, updates the text,
 * notifies the listener and starts a shake of the image. When the shake ends, the next ring is
 * scheduled one second later and readiness is checked, so onDelayReady fires once all rings are
 * done. The state field gates pause and resume.
 */
package com.utils.library.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.brirelor.Logger
import com.utils.library.R
import java.util.Timer

class CircleCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = CircleCountDownView::class.java.simpleName

    private var activeColor: Int = Color.RED //激活颜色;
    private var deActiveColor: Int = Color.GRAY//未激活颜色


    /**
     * These initializers are overridden in init; without attributes, countDownTime becomes 10 and
     * canRepeatTime stays 3.
     */
    private var countDownTime: Int = 3 //倒计时数
    private var centerImg: Int = -1
    private var centerImgMargin: Float = 50f


    /**
     * Only resume and reset set Running. checkIsReady sets IsResolving, which stops checkState
     * from calling onDelayReady.
     */
    private var state: CircleDownState = CircleDownState.Initialization
    private var canRepeatTime: Int = 3
    /**
     * Counts finished rings; it is incremented only by the ring animator's end listener and
     * cleared by reset.
     */
    private var repeatTime: Int = 0

    private val imageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(context)
    }
    private val textView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, com.inland.clibrary.R.color.white))
            textSize = 14f
        }
    }

    private val timer by lazy(LazyThreadSafetyMode.NONE) { Timer() }

    /**
     * Moves the image 20 px left and right. A repeatCount of 3 plays the 200 ms cycle four times,
     * about 800 ms in all, and the end listener added in init then schedules the next ring.
     */
    private val translationAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            imageView, "translationX", 0f, -20f, 0f, 20F, 0F
        ).apply {
            this.duration = 200
            this.repeatCount = 3
            this.interpolator = LinearInterpolator()
            this.repeatMode = ValueAnimator.RESTART
        }
    }

    private var countDownFinishListener: OnCountDownFinishListener? = null

    /**
     * 不暴露属性
     */
    //圆环画笔
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //控件宽高
    private var mWidth = 0
    private var mHeight = 0

    //圆环宽度
    private var mRingWidth = 0f
    /**
     * This is the fraction of the ring drawn in activeColor; 0.3 draws a 108° arc before the first
     * animator update.
     */
    private var aniProgress = 0.3f

    // Created on the first startCountDown call
    private var valueAnimator: ValueAnimator? = null


    /**
     * Built in onSizeChanged and read with !! in onDraw, so drawing relies on a size pass having
     * happened first.
     */
    private var mRectF: RectF? = null

    /**
     * When set, init starts the first ring but leaves state at Initialization.
     */
    private var isStartDirect = false

    private var txtBottomMargin: Float = 0f


    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircleCountDownView)
        centerImg = obtainStyledAttributes.getResourceId(R.styleable.CircleCountDownView_center_img, -1)
        mRingWidth = obtainStyledAttributes.getDimension(R.styleable.CircleCountDownView_circle_stroke_width, 10f)
        activeColor = obtainStyledAttributes.getColor(R.styleable.CircleCountDownView_active_color, Color.RED)
        deActiveColor = obtainStyledAttributes.getColor(R.styleable.CircleCountDownView_de_active_color, Color.GRAY)
        canRepeatTime = obtainStyledAttributes.getInt(R.styleable.CircleCountDownView_anim_repeat_time, 3)
        // The count_down_time default is 10, not the field's 3, and dimensions are read in pixels.
        countDownTime = obtainStyledAttributes.getInt(R.styleable.CircleCountDownView_count_down_time, 10)
        isStartDirect = obtainStyledAttributes.getBoolean(R.styleable.CircleCountDownView_is_start_direct, false)
        centerImgMargin = obtainStyledAttributes.getDimension(R.styleable.CircleCountDownView_center_img_margin, 50f)
        txtBottomMargin = obtainStyledAttributes.getDimension(R.styleable.CircleCountDownView_text_bottom_margin, 0f)
        obtainStyledAttributes.recycle()


        mPaint.isAntiAlias = true
        // A ViewGroup skips onDraw by default; clearing this flag lets the ring be painted.
        setWillNotDraw(false)
        // The image view is added only when center_img is given, and it is inset on every side by
        // centerImgMargin.
        if (centerImg != -1) {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                this.gravity = Gravity.CENTER
                this.topMargin = centerImgMargin.toInt()
                this.marginEnd = centerImgMargin.toInt()
                this.marginStart = centerImgMargin.toInt()
                this.bottomMargin = centerImgMargin.toInt()
            }

            addView(imageView, layoutParams)
            imageView.setImageResource(centerImg)
        }

        val txtLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            this.bottomMargin = txtBottomMargin.toInt()
        }


        addView(textView, txtLayoutParams)

        // With the defaults this shows "0/3".
        textView.text = "$repeatTime/$canRepeatTime"
        translationAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The next ring starts 1 s after each shake. After the last ring, startCountDown
                // returns at once.
                postDelayed({
                    startCountDown()
                }, 1000)
                // This runs when the shake ends, before the delay. With 3 rings, onDelayReady
                // fires about 800 ms after the third ring ends.
                checkState()

            }
        })


        if (isStartDirect) {
            startCountDown()
        }
    }


    private fun isReady(): Boolean = repeatTime >= canRepeatTime && state != CircleDownState.IsResolving
    interface OnCountDownFinishListener {
        fun onDelayReady()
        fun countDownEachCircleFinished(canRepeatTime: Int, repeatTime: Int)
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }


    fun setCountDownTime(countDownTime: Int) {
        this.countDownTime = countDownTime
    }

    fun setCanRepeatTime(canRepeatTime: Int) {
        this.canRepeatTime = canRepeatTime
    }


    /**
     * Sizes the image to the view minus the margin on both sides; for example, a 200×200 view with
     * margin 50 gives a centered 100×100 image.
     */
    private fun resolveChildSize() {
        Logger.error("resolveChildSize==centerImg==$centerImg", tag)
        imageView.layoutParams = LayoutParams(
            (mWidth - centerImgMargin * 2).toInt(), (mHeight - centerImgMargin * 2).toInt()
        ).apply {
            gravity = Gravity.CENTER
        }


    }


    /**
     * Runs nextStep only when all rings are done, then sets IsResolving so checkState stops
     * reporting. It does not look at state, so calling it twice runs nextStep twice.
     */
    fun checkIsReady(nextStep: () -> Unit) {
        if (repeatTime >= canRepeatTime) {
            nextStep()
            state = CircleDownState.IsResolving
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mRingWidth
        mPaint.color = activeColor
        // The active arc starts at -90°, the top, and sweeps 360·aniProgress clockwise; the grey
        // arc covers the rest. At 0.25, the active arc sweeps 90° and the grey arc sweeps 270°
        // from 0°.
        canvas.drawArc(mRectF!!, -90f, 360f * aniProgress, false, mPaint)
        mPaint.color = deActiveColor
        canvas.drawArc(mRectF!!, -90f + 360f * aniProgress, 360f - 360f * aniProgress, false, mPaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Inset by half the stroke, so a stroke centered on the path stays inside the view. With w
        // = 200 and stroke 10, the bounds are 5 to 195.
        mRectF = RectF(
            0f + mRingWidth / 2, 0f + mRingWidth / 2, mWidth - mRingWidth / 2, mHeight - mRingWidth / 2
        )
        resolveChildSize()
    }


    /**
     * 开始倒计时
     */
    fun startCountDown() {
        Logger.error("startCountDown", tag)
        imageView.visibility = View.VISIBLE
        // Once all rings are counted, further calls, including the delayed call after the last
        // shake, do nothing.
        if (repeatTime >= canRepeatTime) {
            return
        }
        // One animator is built on the first call, and again after reset stops a running ring, and
        // reused for every ring. Its duration is fixed by countDownTime when it is built, so later
        // setCountDownTime calls do not change the running one.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
                // For example, countDownTime 10 gives a 10000 ms ring.
                this.duration = (countDownTime * 1000).toLong()
                this.interpolator = LinearInterpolator()
                this.addUpdateListener {
                    // Maps the animated value 0–100 to 0–1; at 2500 ms of a 10 s ring the value is
                    // 25 and aniProgress is 0.25.
                    aniProgress = it.animatedValue.toString().toFloat() / 100
                    postInvalidate()
                }
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // For the third of three rings, the text becomes "3/3" before the shake
                        // starts.
                        repeatTime++
                        textView.text = "$repeatTime/$canRepeatTime"
                        countDownFinishListener?.countDownEachCircleFinished(canRepeatTime, repeatTime)
                        translationAnimator.start()
                    }
                })
            }
        }
        val animator = valueAnimator!!
        // A paused ring continues from where it stopped; otherwise start runs the ring again from
        // 0.
        if (animator.isPaused) {
            animator.resume()
        } else {
            animator.start()
        }

    }

    fun stopAnim() {
        // With the listeners removed first, the cancel does not count the ring or start the shake,
        // and a later start of this animator no longer advances the counter.
        valueAnimator?.removeAllListeners()
        valueAnimator?.cancel()
    }

    fun setCountDownListener(mListener: OnCountDownFinishListener) {
        this.countDownFinishListener = mListener
    }

    fun setEachCircleReward(reward: Int) {
        // This replaces the counter text until the next ring end or reset writes it again.
        textView.text = "+$reward"
    }

    fun checkState() {
        if (isReady()) countDownFinishListener?.onDelayReady()
    }

    fun pause() {
        Logger.error("stata==${state}", tag)
        // State becomes Pause here even when no ring is animating, for example during the shake or
        // the 1 s delay.
        if (state == CircleDownState.Running) {//运行状态才情况下才可以停止倒计时;
            if (valueAnimator?.isRunning == true) {
                valueAnimator?.pause()
            }
            state = CircleDownState.Pause
        }
    }

    fun resume() {
        Logger.error("stata==${state}", tag)
        when (state) {
            CircleDownState.Pause -> {
                // From Pause, state returns to Running only if the animator is actually paused.
                // Running and IsResolving are left unchanged.
                if (valueAnimator?.isPaused == true) {
                    valueAnimator?.resume()
                    state = CircleDownState.Running

                }
            }

            CircleDownState.Initialization -> {
                startCountDown()
                state = CircleDownState.Running
            }

            else -> {

            }
        }

    }

    /**
     * 重置状态
     */
    fun reset() {
        repeatTime = 0
        // A running ring is cancelled and discarded so the next one gets fresh listeners. Between
        // rings, the existing animator is simply started again.
        if (valueAnimator?.isRunning == true) {
            stopAnim()
            valueAnimator = null
        }
        startCountDown()
        state = CircleDownState.Running

        // This sets the text back to "0/n" after any reward text set earlier.
        textView.text = "$repeatTime/$canRepeatTime"

    }
}

package com.renrora.video.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import cn.jzvd.JzvdStd

class JzvdStdPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {

    override fun init(context: Context?) {
        super.init(context)

        // After the base setup, the bottom and top bars and the bottom progress start out GONE.
        bottomContainer.visibility = android.view.View.GONE
        topContainer.visibility = android.view.View.GONE
        bottomProgressBar.visibility = android.view.View.GONE
        // FIT_CENTER scales the whole image to fit, without cropping.
        posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        startVideo()
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        Log.i("JZVD", "click blank")
        // The hiding below runs after performClick, so it wins over any visibility the click sets.
        startButton.performClick()
        bottomContainer.visibility = android.view.View.GONE
        topContainer.visibility = android.view.View.GONE
    }

    override fun dissmissControlView() {
        // In the normal, error and completed states, controls are left as they are.
        if (state == STATE_NORMAL || state == STATE_ERROR || state == STATE_AUTO_COMPLETE) return
        //在界面线程中隐藏控件
        post {
            hideControls()
        }
    }

    /**
     * topCon, bottomCon and bottomPro are ignored; the top and bottom bars and the bottom progress are forced regardless
     * of the arguments.
     */
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        topContainer.visibility = android.view.View.INVISIBLE
        bottomContainer.visibility = android.view.View.INVISIBLE
        startButton.visibility = startBtn
        loadingProgressBar.visibility = loadingPro
        posterImageView.visibility = posterImg
        bottomProgressBar.visibility = android.view.View.GONE

        mRetryLayout.visibility = retryLayout
    }

    override fun updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.visibility = VISIBLE
            replayTextView.visibility = GONE
        } else if (state == STATE_ERROR) {
            startButton.visibility = INVISIBLE
            replayTextView.visibility = GONE
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.visibility = VISIBLE
            replayTextView.visibility = VISIBLE
        } else {
            replayTextView.visibility = GONE
        }
    }
    override fun onStatePlaying() {
        super.onStatePlaying()
        bottomContainer.visibility = android.view.View.GONE
        topContainer.visibility = android.view.View.GONE
    }
    private fun hideControls() {
        bottomContainer.visibility = android.view.View.INVISIBLE
        topContainer.visibility = android.view.View.INVISIBLE
        startButton.visibility = android.view.View.INVISIBLE

        // clarityPopWindow may be null, so dismiss is skipped then.
        clarityPopWindow?.dismiss()
        // On the tiny screen the bottom progress keeps its visibility.
        if (screen != SCREEN_TINY) {
            bottomProgressBar.visibility = android.view.View.GONE
        }
    }
}

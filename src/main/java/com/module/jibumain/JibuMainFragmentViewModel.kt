/*
 * Turns the home tab's requests into UiEvents. Both network calls report only by posting into
 * modelEvnet: success posts a notice or bubble event, and failure posts a LoadingEvent that hides
 * the loader and carries the error. The one shared state is floatAnimator, which showFloat
 * replaces and which stopFloat and onCleared end.
 */
package com.module.jibumain

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import kotlinx.coroutines.launch
import livedata.setAll
import uievent.UiEvent

/** The home tab: its notices, the rewards of its videos, the floating packet and the battery. */
class JibuMainFragmentViewModel : InlandBaseViewModel<UiEvent>() {
    private var floatAnimator: ObjectAnimator? = null

    /** Fetches the notices for the marquee. */
    fun loadData() {
        // viewModelScope cancels the request once the ViewModel is cleared.
        viewModelScope.launch {
            apiRequestService.otherConnector.getNoticeList(
                { modelEvnet.setAll(UiEvent.NoticeEvent(it)) },
                { modelEvnet.setAll(UiEvent.LoadingEvent(false, it)) })
        }
    }

    /**
     * Claims the reward of a watched video of the given eCPM, with a loading view while
     * showLoading; nextStep is handed on with the reward.
     */
    suspend fun receiveReward(taskId: Long? = null, ecpm: Int, showLoading: Boolean, adn: String, reqId: String, nextStep: Boolean) {
        if (showLoading) modelEvnet.setAll(UiEvent.LoadingEvent(true))
        apiRequestService.bubbleConnector.takeBubble(taskId, ecpm, adn, reqId, true, true,
            { modelEvnet.setAll(UiEvent.BubbleEvent(it, nextStep)) },
            { modelEvnet.setAll(UiEvent.LoadingEvent(false, it)) })
    }

    /** Shows the floating packet, bobbing up and down. */
    fun showFloat(img: ImageView, parent: RelativeLayout) {
        parent.visibility = View.VISIBLE
        img.visibility = View.VISIBLE
        // Cancelling first keeps a repeat call from leaving two endless animators on the same
        // view.
        floatAnimator?.cancel()
        // The offset is in dp. At density 2.0 the image rises 24 px and returns in each 1.5 s
        // cycle, with no end until cancelled.
        floatAnimator = ObjectAnimator.ofFloat(img, View.TRANSLATION_Y, 0f, -12 * img.resources.displayMetrics.density, 0f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopFloat() {
        floatAnimator?.cancel()
        floatAnimator = null
    }

    /** The battery's charge in percent, from the last battery broadcast; null while none is known. */
    fun getBatteryPercent(ctx: Context?): Int? {
        // With a null receiver this only returns the last sticky ACTION_BATTERY_CHANGED intent and
        // registers nothing. A null context or no sticky intent yields null.
        val battery = ctx?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Missing extras read as -1, and a zero scale would divide by zero, so both give null.
        // Integer division floors: level 57 of scale 100 gives 57, and level 2 of scale 3 gives
        // 66.
        return if (level < 0 || scale <= 0) null else level * 100 / scale
    }

    override fun onCleared() = stopFloat()
}

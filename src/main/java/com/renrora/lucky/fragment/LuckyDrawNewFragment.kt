/*
 * Runs an eight-tile lucky draw: a button click plays a rewarded video, the reward triggers a
 * bubble request through the view model, and the observed response supplies the points that pick
 * the winning tile. The spin starts only once both the response has arrived and the ad has closed
 * fully watched, whichever comes second; isAutoDeal and the points value of -1 track which has
 * happened. A main-thread Handler steps the highlight, fixes the stop index three seconds in, then
 * shows the reward dialog. Dismissing that dialog, or any failure path, clears the click lock
 * through onDialogDismissed. The header shows cash and gold totals and opens the mine page.
 */
package com.renrora.lucky.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrora.lucky.databinding.DialogLuckyDrawNewBinding
import com.renrora.lucky.viewmodel.LuckyDrawNewFragmentViewModel
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.navigationOtherActivity
import com.utils.library.utils.toastContent
import com.utils.library.widget.GradientConstraintLayout
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import livedata.observeList
import app.brirelor.Logger
import luckyevent.UiEvent

class LuckyDrawNewFragment :
    AbstractBaseFragment<DialogLuckyDrawNewBinding, LuckyDrawNewFragmentViewModel>() {

    override fun getViewModel(): Class<LuckyDrawNewFragmentViewModel> =
        LuckyDrawNewFragmentViewModel::class.java

    /**
     * The ad callbacks and the view-model observer both read and write points and isAutoDeal,
     * which is how the ad close and the response can arrive in either order and still start one
     * spin.
     */
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.luckyRewardBtn.setOnClickListener {
            Logger.debug("isLuckyDrawLoading==${isLuckyDrawLoading}")
            // The flag stays set until onDialogDismissed runs: after an ad or play failure, an
            // incompletely watched ad, an empty bubble response, or the reward dialog closing.
            if (isLuckyDrawLoading) return@setOnClickListener
            isLuckyDrawLoading = true
            isAutoDeal = false
            // No response for this draw yet, so the close does not spin on the last draw's points.
            points = -1
            // The ecpm is truncated to Int before it is sent, e.g. 12.7 becomes 12.
            PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
                activity,
                onAdRewarded = { ecpm: Double, adn: String, reqid: String ->
                    requestBubble(
                        ecpm.toInt(),
                        adn,
                        reqid
                    )
                    Logger.debug("广告正常观看==${it}")
                },
                onRewardedVideoAdClosed = { isRewardPlayFinish: Boolean, ecpm: Double, nextEcpm: Double, adn: String, reqid: String ->
                    if (!isRewardPlayFinish) {
                        toastContent(this, "完整观看广告，才能领取奖励!!")
                        onDialogDismissed()
                    } else {
                        isAutoDeal = true
                        // -1 marks a response not yet in (Success then starts the spin) or an
                        // empty one, so no spin starts for it here.
                        if (points >= 0) startSpin()
                    }

                },
                onRewardedVideoAdShowFailed = { onDialogDismissed() },
                overTimesListener = { onDialogDismissed() }
            )
        }

        binding.topContainer.redContainer.setOnClickListener {
            navigateToMine(0)
        }
        binding.topContainer.goldContainer.setOnClickListener {
            navigateToMine(1)
        }

        // Empty ends the draw with no spin. Success stores the response and points, and starts the
        // spin itself only if the ad has already closed fully watched; otherwise the close
        // callback starts it.
        mViewmodel.uiViewEvent.observeList(viewLifecycleOwner) {
            when (it) {
                is UiEvent.Empty -> {
                    points = -1
                    onDialogDismissed()
                }

                is UiEvent.Success -> {
                    UserInfoChangeDelegate.getGoldsPreview()
                    bubbleResponse = it.data
                    points = it.data.pointsBubble.points
                    if (isAutoDeal) {
                        startSpin()
                    }
                }
            }
        }

    }

    private fun showRewardDialog() {
        // Dismissing this dialog is how a finished spin releases the click lock so the next draw
        // can start.
        var rewardDialog: ReceiveRedPacketDialog = ReceiveRedPacketDialog()
        rewardDialog.setDataCallback(null, onDisMissCallBack = object :
            ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
            override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
                onDialogDismissed()
            }
        }, bubbleResponse)
        rewardDialog.show(parentFragmentManager, "LuckyDrawNewFragment")
    }

    /**
     * Refreshes the header from the totals: totalCash is shown with a ¥ prefix and totalPoints as
     * is.
     */
    override fun onUserInfoChange(response: PointsPrivewResponse) {
        binding.topContainer.tvRedMoney.text = "¥${response.totalCash}"
        binding.topContainer.tvRedMoney.dance()

        binding.topContainer.tvGoldMoney.text = "${response.totalPoints}"
        binding.topContainer.tvGoldMoney.dance()

    }

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogLuckyDrawNewBinding {
        return DialogLuckyDrawNewBinding.inflate(inflater)
    }

    private fun requestBubble(ecpm: Int, adn: String, reqId: String) {
        mViewmodel.requestBubble(ecpm, adn, reqId)
    }

    /**
     * 跳转到我的页面：现金 type = 0，金币 type = 1
     */
    private fun navigateToMine(type: Int) {
        // Does nothing if the fragment is detached or its activity has no application, and passes
        // the application context rather than the activity.
        activity?.let {
            it.application?.let {
                navigationOtherActivity(
                    applicationContext = it,
                    intent = null,
                    jumpEvents = ActivityJumpEvent.JumpMineFragmentEvent(type),
                    title = ""
                )
            }
        }
    }


    /**
     * Holds the last Success payload for the reward dialog. An Empty response leaves the previous
     * payload here, but no dialog opens on that path.
     */
    private var bubbleResponse: BubbleResponse? = null

    // ================= 动画相关 =================

    private val handler = Handler(Looper.getMainLooper()) // 主线程 Handler 保证 UI 更新安全
    private var currentIndex = 0 // 当前高亮的格子索引
    private var isAutoDeal = false // 是否需要开始自动轮询动画
    private var isLuckyDrawLoading = false // 防止重复点击
    private var points = 0 // 气泡奖励的积分，决定停止位置
    /**
     * -1 means the stop point is not computed yet, which advanceSpin and getSpinDelay treat as
     * spinning on at full speed.
     */
    private var finishIndex: Int = -1
    /**
     * Rounds currentIndex up to the next multiple of 8, taking a full extra lap when it already is
     * one, then adds one more lap plus an offset chosen by the points band, so the stop tile index
     * equals that offset. For example, currentIndex 61 with points 150 gives 61 + 3 + 4 + 8 = 76,
     * and 76 % 8 = 4 lands on luckyReward6. The stop is always 9 to 23 steps ahead. Points below
     * 100, negatives included, stop on index 1.
     */
    private fun computeFinishIndex() {
        Logger.debug("computeFinishIndex==${points}")
        finishIndex = when {
            points < 100 -> currentIndex + (8 - (currentIndex % 8)) + 1 + 8
            points < 200 -> currentIndex + (8 - (currentIndex % 8)) + 4 + 8
            points < 350 -> currentIndex + (8 - (currentIndex % 8)) + 2 + 8
            points < 500 -> currentIndex + (8 - (currentIndex % 8)) + 7 + 8
            points < 650 -> currentIndex + (8 - (currentIndex % 8)) + 3 + 8
            points < 800 -> currentIndex + (8 - (currentIndex % 8)) + 6 + 8
            points < 1000 -> currentIndex + (8 - (currentIndex % 8)) + 0 + 8
            points >= 1000 -> currentIndex + (8 - (currentIndex % 8)) + 5 + 8
            else -> currentIndex + (8 - (currentIndex % 8)) + 1 + 8
        }
    }

    /**
     * 获取对应位置的奖励 View
     */
    private fun getRewardView(index: Int): GradientConstraintLayout {
        // Ring positions 0 to 7 map to the binding tiles in the order luckyReward4, 1, 2, 3, 6, 9,
        // 8, 7, so stepping the index walks the tiles in that sequence.
        return when (index) {
            0 -> binding.luckyReward4
            1 -> binding.luckyReward1
            2 -> binding.luckyReward2
            3 -> binding.luckyReward3
            4 -> binding.luckyReward6
            5 -> binding.luckyReward9
            6 -> binding.luckyReward8
            7 -> binding.luckyReward7
            else -> binding.luckyReward1
        }
    }

    /**
     * 获取动画间隔（越接近结果越慢）
     */
    private fun getSpinDelay(): Long {
        return when {
            // The delay follows the tile just lit. With finishIndex 76, tiles up to 71 wait 50 ms,
            // 72 waits 300 ms, and 73 to 76 wait 500 ms, so the dialog opens 500 ms after the
            // final tile lights.
            finishIndex != -1 && currentIndex >= finishIndex - 3 -> 500L // 最后阶段最慢
            finishIndex != -1 && currentIndex > finishIndex - 5 -> 300L // 接近终点稍慢
            else -> 50L // 初始阶段最快
        }
    }

    /**
     * 前进一格动画，使用主线程 Handler 保证线程安全
     */
    private fun advanceSpin() {
        // 已算出终点且到达终点时，停止轮询并弹出奖励弹窗
        if (currentIndex >= finishIndex && finishIndex != -1) {
            handler.removeCallbacks(tickRunnable)
            showRewardDialog()
            return
        }
        // 更新格子高亮
        getRewardView(currentIndex % 8).setStrokeColor(android.graphics.Color.TRANSPARENT)
        // The index grows without bound and is wrapped with % 8 only for the tile lookup;
        // computeFinishIndex relies on this to count laps.
        currentIndex++
        getRewardView(currentIndex % 8).setStrokeColor(android.graphics.Color.parseColor("#FF03D8"))
        // 延迟后继续下一格
        handler.postDelayed(tickRunnable, getSpinDelay())
    }

    // 自动跳动 Runnable
    private val tickRunnable = Runnable {
        advanceSpin()
    }

    /**
     * 启动自动轮询动画
     * 立即开始轮询，3 秒后计算停止点
     */
    private fun startSpin() {
        // These resets make advanceSpin step every 50 ms with no stop until the delayed task sets
        // finishIndex. At that pace currentIndex is roughly 60 when the task runs.
        currentIndex = 0
        finishIndex = -1
        // 3 秒后计算停止点
        handler.postDelayed({
            // points is read here, 3 seconds in; the spin starts only once this draw's response
            // is in.
            computeFinishIndex()
        }, 3000)
        handler.post(tickRunnable)
    }

    override fun onDestroyView() {
        // The spin's steps and its stop-point task end with the view they draw on.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * This is the shared end of every draw path. The next click resets isAutoDeal to false before
     * its ad plays, so the true value set here cannot start that draw's spin early.
     */
    private fun onDialogDismissed() {
        isAutoDeal = true
        isLuckyDrawLoading = false
    }

}

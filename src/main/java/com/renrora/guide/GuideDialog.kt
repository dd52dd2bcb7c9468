/*
 * Runs a two-step new-user guide dialog that ends in a rewarded video and a red packet. On view
 * creation it marks the guide shown, starts a countdown from 8 and plays the step-one PAG
 * animation. Tapping step one, or the countdown ending first, swaps in step two, which starts the
 * video after 4000 ms unless it is tapped sooner. A fully watched video asks the view model for a
 * bubble, and that success or failure is recorded before the dialog closes. currentStep and one
 * shared delayed Runnable tie the steps together, and each dismissal posts a result to the parent
 * fragment manager.
 */
package com.renrora.guide

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import bubble.BubbleEvent
import com.renrora.guide.databinding.DialogGuideBinding
import com.renrora.guide.viewmodel.GuideDialogViewModel
import guide.GuideState
import com.inland.clibrary.net.model.response.BubbleResponse
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ext.hideViews
import com.utils.library.utils.countDownCoroutinesWithMoreCallBack
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.utils.toHHMMSS
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog
import app.brirelor.Logger
import app.brirelor.ToastUtils
import livedata.observeList
import org.libpag.PAGFile
import reward.AdRewardTracker

/**
 * 新人引导弹窗
 */
class GuideDialog : BaseDialogWithViewModelFragment<DialogGuideBinding, GuideDialogViewModel>() {

    /**
     * Set only by showStepTwo; the countdown's finish reads it so step two is not entered twice.
     */
    private var currentStep = 0 // 当前步骤 0: 第一步, 1: 第二步

    private val tag = GuideDialog::class.java.simpleName

    companion object

    /**
     * Lazy, so requireContext runs at first show, once the fragment is attached, and the same
     * progress dialog is reused afterwards.
     */
    private val progressDialog: SimpleCircleProgressDialog by lazy {
        requireContext().getShowSimpleCircleDialogProgress()
    }

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the posted auto-play.
     */
    private val delayedPlayRunnable = Runnable {
        showRewardVideo()
    }

    private fun initEvent() {
        observeList(
            mViewModel.uiViewEvent,
            viewLifecycleOwner
        ) {
            when (it) {
                is BubbleEvent.TakeFail -> {
                    Logger.error("GuideDialogTakeBubbleFail==" + it.reason(), tag)
                    AdRewardTracker.recordResult(false)
                    dismiss()
                }

                is BubbleEvent.TakeSuccess -> {
                    Logger.error("GuideDialogTakeBubbleSuccess", tag)
                    AdRewardTracker.recordResult(true)
                    UserInfoChangeDelegate.getGoldsPreview()
                    showRedPacketDialog(it.response())
                }
            }
        }
    }

    // 显示第二步
    private fun showStepTwo() {
        binding.centerRewardStep2.apply {
            visibility = View.VISIBLE
            composition = PAGFile.Load(requireActivity().assets, "pag/newperson/new_person_step_two.pag")
            play()
            currentStep = 1
            // From here the video starts on its own after 4000 ms unless the step-two tap cancels
            // the wait.
            scheduleDelayedPlay() // 延迟4秒后执行
            hideViews(
                binding.tvCountDown,
                binding.centerReward,
                binding.tip1,
                binding.tip2
            )
        }
    }

    private fun scheduleDelayedPlay() {
        Logger.error("delayPlayVideo", tag)
        binding.root.postDelayed(delayedPlayRunnable, 4000)
    }

    // 显示第一步
    private fun playStepOne() {
        binding.centerReward.apply {
            composition = PAGFile.Load(requireActivity().assets, "pag/newperson/new_person_step_one.pag")
            // A repeat count of 0 makes PAGView loop the step-one animation.
            repeatCount = 0
            play()
        }
    }

    private fun showRewardVideo() {
        // The spinner covers the wait for the ad; it is closed when the ad shows, fails to show or
        // times out.
        progressDialog.show()
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
            activity = activity,
            onRewardedVideoAdClosed = { isRewardPlayFinish, ecpm, nextEcpm, adn, reqId ->
                if (!isRewardPlayFinish) {
                    // isRewardPlayFinish false means the video was not watched to the end. Failure is
                    // recorded and no bubble is requested.
                    activity?.let {
                        ToastUtils.showToast(it, "完整看完视频，才能领取奖励哦！！")
                    }
                    AdRewardTracker.recordResult(false)
                    dismiss()
                    return@playRewardVideo
                }
                mViewModel.requestBubble(ecpm.toInt(), adn, reqId)
            },
            onRewardedVideoAdShowFailed = {
                AdRewardTracker.recordResult(false)
                progressDialog.dismiss()
                dismiss()
            },
            onRewardedVideoAdShowed = {
                progressDialog.dismiss()
            },
            timeOutCallBack = {
                progressDialog.dismiss()
                AdRewardTracker.recordResult(false)
                dismiss()
            }
        )
    }

    /**
     * 显示红包弹窗
     */
    private fun showRedPacketDialog(data: BubbleResponse) {
        val receiveRedPacketDialog = ReceiveRedPacketDialog().apply {
            setDataCallback(null, RedPacketDismissCallback(), data)
        }
        receiveRedPacketDialog.show(parentFragmentManager, "pop_red_packet_guide")
        // Showing on the parent manager before dismissing lets the red packet dialog outlive this
        // guide.
        dismiss()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        Logger.error("startCountDown", tag)
        // Counts down from 8, writing each tick into tvCountDown as text formatted by toHHMMSS.
        countDownCoroutinesWithMoreCallBack(
            8,
            viewLifecycleOwner.lifecycleScope,
            onTick = {
                Logger.error("倒计时：$it", tag)
                binding.tvCountDown.text = toHHMMSS(it)
            },
            onFinished = {
                // 倒计时结束时仍在第一步，则自动切换到第二步
                if (currentStep!=1){
                    // performClick runs the step-one listener even if the view is hidden, so this
                    // reuses the tap path into showStepTwo.
                    binding.centerReward.performClick()
                }
            }
        )
    }

    override fun createViewed() {
        // Marked at creation, so the guide counts as shown even if it closes before any reward.
        GuideState.markShown()
        // 第一步按钮点击事件
        binding.centerReward.setOnClickListener {
            showStepTwo()
        }

        // 第二步按钮点击事件
        binding.centerRewardStep2.setOnClickListener {
            Logger.d("centerRewardStep2")
            // Cancelling the pending auto-play stops a tap inside the 4000 ms wait from starting a
            // second video.
            binding.root.removeCallbacks(delayedPlayRunnable) // 清除延迟任务
            showRewardVideo()
        }

        startCountDown()
        playStepOne()
        initEvent()
    }

    override fun onDestroyView() {
        // The delayed play goes with the view, so it never runs on a guide that is gone.
        binding.root.removeCallbacks(delayedPlayRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent whenever the dialog is dismissed, whether after success, failure or timeout, under
        // key GuideDialogEventKey with event DISMISS_EVENT.
        parentFragmentManager.setFragmentResult("GuideDialogEventKey", Bundle().apply { putString("event", "DISMISS_EVENT") })
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogGuideBinding {
        return DialogGuideBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<GuideDialogViewModel> {
        return GuideDialogViewModel::class.java
    }
}

/*
 * Hosts a video feed built from a draw view, a circular countdown and a lucky-bag button that both
 * play reward videos, a piggy-bank total, top balance counters and an auto-scrolling lane list.
 * When the view is created, the cached draw view is attached, the click and countdown listeners
 * are wired, and the fragment starts observing view model events and bonus updates. A closed
 * reward video sends its ecpm, adn and requestId to the view model, and a ReceiveBubble event from
 * the view model opens a red packet dialog. onPause and onResume stop and restart both the
 * countdown and the scroll loop.
 */
package com.renrora.csjvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.renrora.csjvideo.databinding.FragmentCsjVideoBinding
import com.renrora.csjvideo.viewmodel.CSJVideoFragmentViewModel
import com.inland.clibrary.net.model.response.BonusShowResponse
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.NoticeResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.synovan.draw.tt.TTDrawView
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ext.jumpMineFragment
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.widget.CircleCountDownView
import com.utils.library.widget.dialogPop.CashBankDialog
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import draw.DrawListener
import event.UiEvent
import livedata.observeList

class CSJVideoFragment : AbstractBaseFragment<FragmentCsjVideoBinding, CSJVideoFragmentViewModel>(){


    private val tag = CSJVideoFragment::class.java.simpleName
    /**
     * Built once for each fragment instance on first access, so that access must come after the
     * fragment is attached; it outlives each view, which is why addDrawView detaches it from an
     * old container.
     */
    private val drawView:Lazy<TTDrawView> = lazy {
        TTDrawView(requireContext()).apply {
            setVideo(this@CSJVideoFragment)
        }
    }

    /**
     * Passed to the draw view, but its count changes are ignored.
     */
    class VideoFragmentListener: DrawListener{
        override fun onCountChanged(count: Int) {
        }

    }

    /**
     * onResume restarts the auto-scroll only when this list holds entries.
     */
    private val notices = arrayListOf<NoticeResponse>()

    override fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentCsjVideoBinding {
        return FragmentCsjVideoBinding.inflate(layoutInflater)
    }

      override fun onFragmentViewCreated(view: View?, savedInstanceState: Bundle?) {
        TractEventObject.tractEventMap("video_tab", mapOf("show" to "展示"))
        addDrawView()
        setupClickListeners()
        initEvent()
        binding.layoutCashBank.setOnClickListener{
            TractEventObject.tractEventMap("piggy_bank", mapOf("click" to "点击进入"))
            CashBankDialog().show(parentFragmentManager,"cashBank")
        }
          // Bound to viewLifecycleOwner, so bonus totals stop arriving once the view is destroyed;
          // each value goes to onBonusShow.
          ApiRequestService.INSTANCES.cashConnector.subscribe(viewLifecycleOwner){
              onBonusShow(it)
          }

          // The red balance opens index 0 of the mine screen and the gold balance opens index 1.
          binding.topContainer.redContainer.setOnClickListener {
              jumpToMine(0)
          }
          binding.topContainer.goldContainer.setOnClickListener {
              jumpToMine(1)
          }
    }

    private fun jumpToMine(index:Int){
        // Does nothing when the fragment has no activity.
        activity?.jumpMineFragment(index)
    }

      override fun onPause() {
        super.onPause()
        binding.countDownView.pause()
        // Removing the pending runnable stops the scroll loop, because each step posts the next
        // one.
        binding.root.removeCallbacks(scrollRunnable)
    }

    override fun onResume() {
        super.onResume()
        binding.countDownView.resume()
        if(notices.isEmpty().not()) {
            // false means a 0 ms delay, so a step runs at once and then repeats every 3000 ms.
            scheduleScroll(false)
        }
    }

    private fun initEvent() = with(mViewmodel) {
        uiViewEvent.observeList(viewLifecycleOwner) {
            // Only ReceiveBubble is acted on; Idle and every other event fall through with no
            // effect.
            if (it !is UiEvent.Idle){
                when(it){
                    is UiEvent.ReceiveBubble ->{
                        if(it is UiEvent.ReceiveBubble){
                            // The gold preview is refreshed before the dialog opens.
                            UserInfoChangeDelegate.getGoldsPreview()
                            showReceiveRedPacket(it.bubble)
                        }
                    }
                    else ->{

                    }
                }
            }

        }
    }

    private fun getDrawView():TTDrawView{
        return drawView.value
    }

    private fun setupClickListeners() = with(binding) {
        // A tap asks the countdown whether it is ready; the delay-ready callback below plays a
        // reward video without a tap.
        countDownView.setOnClickListener(::onTurnRedClick)
        countDownView.setCountDownListener(object :CircleCountDownView.OnCountDownFinishListener{
            override fun onDelayReady() {
                playRewardVideo()
            }

            override fun countDownEachCircleFinished(canRepeatTime: Int, repeatTime: Int) {

            }

        })
        ivFu.setOnClickListener(::onLuckyBagClick)
    }

    private fun addDrawView(){
        getDrawView().setListener(VideoFragmentListener())
        // The cached view still hangs in the container of the last view this fragment had, and
        // its widget went with that view: it comes off and gets a new widget.
        (getDrawView().parent as? ViewGroup)?.let { it.removeView(getDrawView()); getDrawView().setVideo(this) }
        // The draw view fills the container in both directions.
        binding.fadsLayout.addView(getDrawView(), RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Closing and failing both reset the countdown to start a new round; on close the reward is
     * claimed whatever isRewardPlayFinish says, with ecpm passed through toInt.
     */
    private fun playRewardVideo() {
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
            activity,
            onRewardedVideoAdClosed ={isRewardPlayFinish, ecpm, nextEcpm, adn, requestId ->
                binding.countDownView.reset()
                mViewmodel.receiveReward(ecpm.toInt(),adn,requestId)
            },
            onRewardedVideoAdShowFailed = {
                binding.countDownView.reset()
            }
        )
    }

    private fun onTurnRedClick(view: View) {
        TractEventObject.tractEventMap("red_click_turn", mapOf("click" to "转圈红包"))
        binding.countDownView.checkIsReady(::playRewardVideo)
    }

    private fun onLuckyBagClick(view: View) {
        TractEventObject.tractEventMap("red_lucky_bag", mapOf("click" to "视频福袋"))
        // Unlike the countdown video, the reward is claimed only when the video played to the end,
        // and the countdown is not touched.
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
            activity,
            onRewardedVideoAdClosed ={isRewardPlayFinish, ecpm, nextEcpm, adn, requestId ->
                if (isRewardPlayFinish) {
                    mViewmodel.receiveReward(ecpm.toInt(),adn,requestId)
                }
            }
        )
    }

    override fun getViewModel(): Class<CSJVideoFragmentViewModel> {
        return CSJVideoFragmentViewModel::class.java
    }

    private fun onBonusShow(response:BonusShowResponse) = with(binding) {
        // The bonus total is written as plain text and then animated.
        textCashBank.text = response.totalBonus.toString()
        textCashBank.dance()
    }

    override fun onUserInfoChange(response: PointsPrivewResponse) {
        // The cash total gets a "¥" prefix, so a totalCash of 3.5 shows as "¥3.5".
        binding.topContainer.tvRedMoney.text = "¥"+response.totalCash
        binding.topContainer.tvRedMoney.dance()

        binding.topContainer.tvGoldMoney.text = response.totalPoints.toString()
        binding.topContainer.tvGoldMoney.dance()
    }

    private fun showReceiveRedPacket(bubble: BubbleResponse) {

        ReceiveRedPacketDialog().apply {
            // No task id is given; the callback and the bubble from the event go to the dialog.
            setDataCallback(taskId = null, ReceiveRedPacketCallback(), bubble)
        }.show(parentFragmentManager, "LuckyDrawNewFragment")
    }

    private fun scheduleScroll(delayed: Boolean) {
        // 3000 ms between steps when delayed, otherwise 0 ms.
        binding.root.postDelayed(scrollRunnable, if(delayed) 3000 else 0)
    }

    // Scrolls the lane list a step and schedules the next step
    private fun startAutoScroll() {
        // Each step moves 400 px to the right over 3000 ms, and the next step is posted 3000 ms
        // later, so motion runs nearly continuously.
        binding.laneList .smoothScrollBy(400, 0, LinearInterpolator(), 3000)
        scheduleScroll(true)
    }

    /**
     * A single instance is kept so that removeCallbacks in onPause matches the runnable given to
     * postDelayed.
     */
    private val scrollRunnable = Runnable(::startAutoScroll)

}

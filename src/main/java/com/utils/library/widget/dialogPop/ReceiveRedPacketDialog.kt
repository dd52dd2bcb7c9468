/*
 * Runs a red-packet reward dialog through three states: an unopened packet animation, a
 * first-reward screen that offers to double the reward, and a finished screen that shows the
 * combined totals. Opening the packet or choosing to double plays a reward video through the
 * shared video delegate. A rewarded result then calls the view model's takeBubble. Its
 * TakeBubbleNormal or TakeBubbleDouble event comes back through initEvent and moves the dialog on
 * through changeState. If setDataCallback supplies a startResponse before the view is created,
 * createViewed skips straight to the first-reward screen. onDismiss reports isTakeRedPacket and
 * animationType to the caller.
 */
package com.utils.library.widget.dialogPop

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import livedata.observeList
import app.brirelor.ToastUtils
import com.inland.clibrary.net.model.response.BubbleResponse
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsNative
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.databinding.ReceiveRedPacketBinding
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.utils.SoundPoolUntil
import com.utils.library.utils.countDownTimeUtil
import com.utils.library.vm.ReceiveRedPacketEvnet
import com.utils.library.vm.ReceiveRedPacketViewModel
import java.text.DecimalFormat
import org.libpag.PAGFile

class ReceiveRedPacketDialog :
    BaseDialogWithViewModelFragment<ReceiveRedPacketBinding, ReceiveRedPacketViewModel>() {
    /**
     * Set to 1 only when the user accepts on the finished screen and to 0 by dismissDialog;
     * onDismiss passes it to the callback.
     */
    private var animationType: Int = 0

    /**
     * Set by doubleVideo so that the six-second countdown does not start a second doubling video
     * after the user has already tapped.
     */
    var isClicked = false
    private var taskId: Long? = null
    private var receiveRedPacketDialogCallback: ReceiveRedPacketDialogCallback? = null
    /**
     * Starts true, and only the close button on the unopened packet sets it false; onDismiss plays
     * the gold sound only while it is true.
     */
    private var isTakeRedPacket = true
    private val playVideoDelegate: PlayFadsVideoDelegate by lazy {
        PlayFadsVideoDelegate.INSTANCES
    }

    /**
     * Stays null until createViewed calls changeState; btnAction does nothing while it is null.
     */
    private var currentState: ReceiveRedPacketState? = null

    private var startResponse: BubbleResponse? = null
    private var doubleResponse: BubbleResponse? = null


    /**
     * Set when firstVideo starts, so closing the packet after that skips the interstitial.
     */
    private var openedRedPacket = false

    fun setDataCallback(
        taskId: Long?,
        onDisMissCallBack: ReceiveRedPacketDialogCallback,
        startResponse: BubbleResponse? = null
    ) {
        this.taskId = taskId
        this.receiveRedPacketDialogCallback = onDisMissCallBack
        this.startResponse = startResponse
    }

    private fun initEvent() {
        // A normal result stores startResponse and moves to the first-reward screen; a double
        // result stores doubleResponse and moves to the finished screen, whose totals read both
        // responses.
        mViewModel.uiViewEvent.observeList(this@ReceiveRedPacketDialog) {
            when (it) {
                is ReceiveRedPacketEvnet.TakeBubbleNormal -> {
                    startResponse = it.response

                    UserInfoChangeDelegate.getGoldsPreview()
                    changeState(ReceiveRedPacketFirst)
                    TractEventObject.tractEventMap(
                        EventType.RED_RESULT.name, mapOf(
                            "ecpm" to it.ecpm
                        )
                    )
                    // Falls back to 0 when the response or its bubble is missing, so the tracked
                    // count is never null.
                    val point = startResponse?.pointsBubble?.points ?: 0
                    TractEventObject.tractEventMap(
                        EventType.RED_RESULT.name, mapOf(
                            "number_red" to point
                        )
                    )
                }
                is ReceiveRedPacketEvnet.TakeBubbleDouble -> {
                    doubleResponse = it.response
                    changeState(ReceiveRedPacketFinish)


                    TractEventObject.tractEventMap(
                        EventType.RED_RESULT.name, mapOf(
                            "ecpm" to it.ecpm
                        )
                    )

                    val point = doubleResponse?.pointsBubble?.points ?: 0
                    TractEventObject.tractEventMap(
                        EventType.RED_RESULT.name, mapOf(
                            "number_red" to point
                        )
                    )

                    UserInfoChangeDelegate.getGoldsPreview()
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by btnGet and btnGetNow. On the first-reward screen it starts the doubling video; on
     * the finished screen it dismisses with animationType 1. It does nothing in the start state or
     * when no state has been set.
     */
    fun btnAction() {
        when (currentState) {
            ReceiveRedPacketFirst -> {
                TractEventObject.tractEventMap(
                    EventType.RED_RESULT.name, mapOf(
                        "click" to "翻倍"
                    )
                )
                doubleVideo()
            }
            ReceiveRedPacketFinish -> {
                TractEventObject.tractEventMap(
                    EventType.RED_RESULT.name, mapOf(
                        "click" to "开心收下"
                    )
                )
                animationType = 1
                isTakeRedPacket = true
                dismiss()
            }
            ReceiveRedPacketStart -> {}
            else -> {}
        }
    }

    fun showFAdsInterstitialFull() {
        activity?.let { FAdsInterstitialFull.show(it, "YOUR_INTERSTITIAL_AD_ID", null) }
    }

    /**
     * Used by both the close icon and the give-up text. It marks the reward as taken with
     * animationType 0 and stops the packet animation if it is still playing. The give-up click is
     * recorded here only on the first-reward screen.
     */
    private fun dismissDialog() {
        isTakeRedPacket = true
        animationType = 0
        if (binding.statePacket.pagView.isPlaying) {
            binding.statePacket.pagView.stop()
        }
        if (currentState == ReceiveRedPacketFirst) {
            TractEventObject.tractEventMap(
                EventType.RED_RESULT.name, mapOf(
                    "click" to "放弃翻倍"
                )
            )
        }
        dismiss()
    }

    /**
     * The state is stored before the resolver runs, so btnAction and playRedPacketMusic see the
     * new state afterwards.
     */
    private fun changeState(currentState: ReceiveRedPacketState) {
        this.currentState = currentState
        when (currentState) {
            ReceiveRedPacketStart -> {
                resolveRedPacketStart()
            }
            ReceiveRedPacketFirst -> {
                resolveReceiveFirst()
            }
            ReceiveRedPacketFinish -> {
                resolveReceiveFinish()
            }
        }
    }

    private fun initView() {
        // Each listener keeps its own lastTime. A tap within 1500 ms of the last accepted tap
        // shows a toast instead of acting: with an accepted tap at t, a tap at t+1000 is refused
        // and one at t+1600 goes through.
        binding.stateReceive.btnGet.setOnClickListener(object : View.OnClickListener {
            var lastTime: Long = 0
            val minTime = 1500
            val needToast = true
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastTime) > minTime) {
                    lastTime = currentTime
                    btnAction()
                } else {
                    if (needToast) {
                        ToastUtils.showToast(
                            binding.stateReceive.btnGet.context,
                            "请勿频繁操作"
                        )
                    }
                }
            }
        })
        binding.stateReceive.btnGetNow.setOnClickListener(object : View.OnClickListener {
            var lastTime: Long = 0
            val minTime = 1500
            val needToast = true
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastTime) > minTime) {
                    lastTime = currentTime
                    btnAction()
                } else {
                    if (needToast) {
                        ToastUtils.showToast(
                            binding.stateReceive.btnGetNow.context,
                            "请勿频繁操作"
                        )
                    }
                }
            }
        })
        binding.stateReceive.ivClose.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.RED_RESULT.name, mapOf(
                    "click" to "放弃翻倍"
                )
            )
            dismissDialog()

        }
        binding.stateReceive.txtGiveUp.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.RED_RESULT.name, mapOf(
                    "click" to "放弃翻倍"
                )
            )
            dismissDialog()
            // Unlike the close icon, giving up also requests an interstitial after dismiss is
            // called.
            showFAdsInterstitialFull()
        }
    }

    private fun playRedPacketMusic() {
        // Only plays in the start state, that is, when no startResponse was supplied. It plays the
        // opening sound and vibrates for 700 ms.
        if (currentState == ReceiveRedPacketStart) {
            SoundPoolUntil.loadRedPacketComint(requireContext())
            //点击红包震动
            val vibrator =
                this.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(700)
        }
    }

    private fun resolveRedPacketStart() {
        // Opening the packet is debounced like the buttons and leads to the first reward video,
        // whose result later moves the state on.
        binding.statePacket.mainContent.setOnClickListener(object : View.OnClickListener {
            var lastTime: Long = 0
            val minTime = 1500
            val needToast = true
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastTime) > minTime) {
                    lastTime = currentTime
                    TractEventObject.tractEventMap(
                        EventType.RED_SURPRISE.value, mapOf("click" to "open")
                    )
                    firstVideo()
                } else {
                    if (needToast) {
                        ToastUtils.showToast(
                            binding.statePacket.mainContent.context,
                            "请勿频繁操作"
                        )
                    }
                }
            }
        })
        binding.statePacket.packageClose.setOnClickListener() {
            TractEventObject.tractEventMap(
                EventType.RED_SURPRISE.value, mapOf("click" to "close")
            )
            // This is the only path that reports the reward as not taken to the callback.
            isTakeRedPacket = false
            if (openedRedPacket.not()) {
                showFAdsInterstitialFull()
            }
            dismiss()
        }
        // A repeat count of 0 makes the PAG view loop the animation until it is stopped or the
        // dialog closes.
        val file = PAGFile.Load(context?.assets, "red_packet/kaihongbao.pag")
        editPagView(file)
        binding.statePacket.pagView.setComposition(file)
        binding.statePacket.pagView.setRepeatCount(0)
        binding.statePacket.pagView.play()
    }

    @SuppressLint("SetTextI18n")
    private fun resolveReceiveFirst() {
        binding.statePacket.root.visibility = View.INVISIBLE
        binding.stateReceive.root.visibility = View.VISIBLE
        // The label shows the remaining seconds rounded up. For example, 4200 ms left gives
        // (4200+1000)/1000 = 5. If the countdown ends before any tap, doubleVideo starts on its
        // own.
        countDownTimeUtil(6000, this, finishCallback = {
            if (!isClicked) {
                doubleVideo()
            }
        }) { millisUntilFinished ->
            binding.stateReceive.btnGet.text = "翻倍领取(${(millisUntilFinished + 1000) / 1000})"
        }

        // A nullable Int turns into the text "null" when startResponse or its bubble is missing.
        binding.stateReceive.tvDoubleCash.text = startResponse?.pointsBubble?.points.toString()
        binding.stateReceive.tvDoubleGold.text = startResponse?.pointsBubble?.falsePoints.toString()

        val point = startResponse?.pointsBubble?.points
        TractEventObject.tractEventMap(
            EventType.RED_RESULT.name, mapOf(
                "number" to "$point"
            )
        )


    }

    /**
     * The reward callback does nothing when startResponse is null. Otherwise it requests the
     * doubled bubble, with ecpm truncated to an Int.
     */
    private fun doubleVideo() {
        isClicked = true
        playVideoDelegate.playRewardVideo(activity, onAdRewarded = { ecpm, adn, reqId ->
            run {
                if (startResponse == null) return@playRewardVideo

                tabkeBubbleReward(true, taskId, ecpm.toInt(), adn, reqId)
            }
        })

    }

    /**
     * This replaces btnGet's debounced listener with a plain one that dismisses with animationType
     * 1. It also hides the other two buttons, so that one remains the only way forward.
     */
    private fun resolveReceiveFinish() {

        binding.statePacket.root.visibility = View.INVISIBLE
        binding.stateReceive.root.visibility = View.VISIBLE
        binding.stateReceive.btnGet.setOnClickListener {
            isTakeRedPacket = true
            animationType = 1
            dismiss()
        }
        // Missing responses count as 0. For example, start 100 plus double 100 shows "+200".
        val startCoin = startResponse?.pointsBubble?.points ?: 0
        val doubleCoin = doubleResponse?.pointsBubble?.points ?: 0
        val startGold = startResponse?.pointsBubble?.falsePoints ?: 0
        val doubleGold = doubleResponse?.pointsBubble?.falsePoints ?: 0

        binding.stateReceive.tvDoubleCash.text = "+" + (startCoin + doubleCoin)
        binding.stateReceive.tvDoubleGold.text = "+" + (startGold + doubleGold)

        binding.stateReceive.btnGet.text = "开心收下"
        binding.stateReceive.txtGiveUp.visibility = View.GONE
        binding.stateReceive.btnGetNow.visibility = View.GONE

        TractEventObject.tractEventMap(
            EventType.RED_RESULT.name, mapOf(
                "number_double" to (startCoin + doubleCoin)
            )
        )
    }

    private fun editPagView(file: PAGFile) {
        // With no text layers the file is left as it is.
        if (file.numTexts() <= 0) return
        // text layer 2 shows the random amount, text layer 3 its caption
        val pagTextData = file.getTextData(2);
        val pagTextDataDesc = file.getTextData(3);

        // Math.random gives a value in [0,1), so the amount falls in [6,20). For example, 0.5
        // gives 13.0, which "#.00" formats as "13.00".
        val randomNumber = (Math.random() * 14 + 6)
        val decimalFormat = DecimalFormat("#.00")
        val formattedNumber = decimalFormat.format(randomNumber)
        pagTextData.text = formattedNumber + "元"
        pagTextDataDesc.text = "现金红包"
        file.replaceText(2, pagTextData)
        file.replaceText(3, pagTextDataDesc)
    }

    /**
     * Unlike doubleVideo, this waits for the ad-closed callback and requests the normal bubble
     * only when isfinish is true. Closing early requests nothing, and the packet stays on screen.
     */
    fun firstVideo() {
        openedRedPacket = true
        playVideoDelegate.playRewardVideo(
            activity,
            onRewardedVideoAdClosed = { isfinish, ecpm, nextEcpm, adn, reqId ->
                run {
                    if (isfinish) {
                        tabkeBubbleReward(false, taskId, ecpm.toInt(), adn, reqId)
                    }
                }
            })
    }

    /**
     * The callback runs first, then the gold sound plays if the reward was taken, and then
     * handNotify is called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        receiveRedPacketDialogCallback?.onDisMissCallBack(this.isTakeRedPacket, animationType)
        if (this.isTakeRedPacket) {
            SoundPoolUntil.loadGoldGet(requireContext())
        }
        UserInfoChangeDelegate.handNotify()
    }

    /**
     * initEvent subscribes before any reward can be requested. changeState must come before
     * playRedPacketMusic, which checks currentState. initView wires the receive-screen buttons
     * last.
     */
    override fun createViewed() {
        TractEventObject.tractEventMap(
            EventType.RED_RESULT.name, mapOf(
                "show" to "展示"
            )
        )
        initEvent()
        changeState(
            if (startResponse != null) ReceiveRedPacketFirst
            else ReceiveRedPacketStart
        )
        playRedPacketMusic()
        FAdsNative().show(mContext, "YOUR_NATIVE_AD_ID", binding.fadsLayout)
        initView()

    }


    override fun setBindinglayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReceiveRedPacketBinding {
        // The layout is inflated without the container, so it is not attached to any parent here.
        return ReceiveRedPacketBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ReceiveRedPacketViewModel> {
        return ReceiveRedPacketViewModel::class.java
    }

    private fun tabkeBubbleReward(
        isDoubleReward: Boolean,
        taskId: Long? = null,
        ecpm: Int = 0,
        adn: String,
        reqId: String
    ) {
        // repeatOnLifecycle runs takeBubble while the lifecycle is at least CREATED and cancels
        // the block when it drops below that state.
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.takeBubble(isDoubleReward, taskId, ecpm, adn, reqId)
            }
        }
    }
    /**
     * Implemented by the caller and invoked once from onDismiss with the taken flag and the
     * animation type (0 or 1).
     */
    interface ReceiveRedPacketDialogCallback {
        fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int)
    }

}

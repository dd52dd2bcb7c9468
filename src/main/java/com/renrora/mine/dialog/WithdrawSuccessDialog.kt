/*
 * Shows the withdrawn amount from the fragment arguments in a dialog anchored to the bottom of the
 * screen. Both the close button and the continue button play a reward video, and when it closes
 * they pass its ecpm, network and request id to the view model. The view model answers with UI
 * events. These either dismiss this dialog or replace it with a ReceiveRedPacketDialog built from
 * the returned bubble response. initEvent runs from createViewed because it observes with
 * viewLifecycleOwner.
 */
package com.renrora.mine.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livedata.LiveDataUtils
import com.renrora.mine.databinding.DialogWithDrawSuccessBinding
import com.renrora.mine.viewmodel.WithdrawSuccessDialogViewModel
import com.inland.clibrary.net.model.response.BubbleResponse
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import uievent.WithdrawUiEvent

class WithdrawSuccessDialog :
    BaseDialogWithViewModelFragment<DialogWithDrawSuccessBinding, WithdrawSuccessDialogViewModel>() {

    companion object

    /**
     * Empty when the argument is missing, so the label is left blank.
     */
    private var withDrawMoney: String = ""
    override fun createViewed() {
        withDrawMoney = arguments?.getString("with_draw_money") ?: ""
        binding.tvWithDrawNum.text = withDrawMoney
        binding.ivClose.setOnClickListener {
            // The close button does not dismiss the dialog directly. The dialog goes only when a
            // later Dismiss or ShowRedPacket event arrives. isRewardPlayFinish is not read, so the
            // reward request is sent whenever the ad closes.
            PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity, onRewardedVideoAdClosed = { isRewardPlayFinish, ecpm, nextEcpm, adn, reqId ->
                mViewModel.receiveVideoReward(ecpm.toInt(),adn, reqId)
            })
        }
        binding.btnContinue.setOnClickListener {
            PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity, onRewardedVideoAdClosed = { isRewardPlayFinish, ecpm, nextEcpm, adn, reqId ->
                mViewModel.receiveVideoReward(ecpm.toInt(), adn,reqId)
            })
        }
        initEvent()
    }


    private fun initEvent() {
        LiveDataUtils.observeList(
            mViewModel.uiViewEvent,
            viewLifecycleOwner
        ) {
            when (it) {
                is WithdrawUiEvent.Dismiss -> {
                    dismiss()
                }

                is WithdrawUiEvent.ShowRedPacket ->{
                    showRedPacketDialog(it.response)
                }
            }
        }
    }

    private fun showRedPacketDialog(response: BubbleResponse
    ) {
        val fragment = ReceiveRedPacketDialog()
        // Passes an empty dismiss callback, so nothing follows when the red packet dialog closes.
        fragment.setDataCallback(
            null,
            object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
                override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {

                }
            },
            startResponse = response
        )
        // The red packet dialog is shown on the parent fragment manager before this dialog
        // dismisses itself, so it stays on screen after this one goes.
        fragment.show(
            parentFragmentManager,
            "LuckyDrawNewFragment"
        )
        dismiss()
    }


    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogWithDrawSuccessBinding {
        return DialogWithDrawSuccessBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()
        // Moves the dialog window to the bottom of the screen each time the fragment starts.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun getViewModel(): Class<WithdrawSuccessDialogViewModel> {
        return WithdrawSuccessDialogViewModel::class.java
    }

}

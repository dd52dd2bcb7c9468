/*
 * A full-screen dialog fragment that takes the user through a cash withdrawal, swapping between
 * the start, loading, success and red-packet panels of one binding. createViewed loads the points
 * preview and then shows the start panel. Tapping withdraw checks the amount and WeChat login,
 * plays a rewarded video, and then runs environment, id and layered checks before the withdraw
 * request. Success fills the success panel and shows an interstitial ad, while failure shows a
 * TipsDialog and closes. isNeedShowAnimation is shared by the button handlers and passed to the
 * callback when the dialog is dismissed.
 */
package com.utils.library.widget.dialogPop

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.inland.clibrary.R
import com.inland.clibrary.bi.core.cache.cacheWxId
import com.inland.clibrary.bi.core.cache.cacheWxOpenId
import com.inland.clibrary.bi.core.cache.wxLogined
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.model.response.PointsRedTakeMoreResponse
import com.inland.clibrary.net.model.response.WithDrawlsResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rallevio.tt.bi.wz.FAdsView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.compose.widget.dialog.TipsDialog
import com.utils.library.databinding.ReceiveDialogBinding
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.utils.checkEnv
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.ktxKillAppDialog
import com.utils.library.utils.CheckEnvScene
import com.utils.library.utils.setOnThrottleClick
import com.utils.library.utils.showSimpleDialogMessage
import toolkit.LiveDataBus
import app.brirelor.BrirelorSdkHelper
import app.brirelor.ToastUtils

class WithdrawalsDialog : BaseDialogFragment<ReceiveDialogBinding>() {

    /**
     * Receives isNeedShowAnimation from onDismiss, whatever path closed the dialog.
     */
    private var withdrawalsDialogCallback: WithdrawalsDialogCallback? = null
    /**
     * Set only by the preview request in createViewed. The start panel is shown only after that
     * succeeds, so the non-null assertions in the click paths rely on this order.
     */
    private var pointsPrivewResponse: PointsPrivewResponse? = null
    /**
     * Filled by a successful withdraw just before the success panel is drawn. resolveSuccess falls
     * back to "0" and 0 while it is still null.
     */
    private var withDrawlsResponse: WithDrawlsResponse? = null
    /**
     * Starts false and is set true only by the red-packet panel's button. Both success-panel
     * buttons reset it to false before dismissing.
     */
    private var isNeedShowAnimation = false

    private var pointsRedTakeMoreResponse: PointsRedTakeMoreResponse? = null


    /**
     * Lazily created once from the host activity. It stays null if the fragment has no activity on
     * first access.
     */
    private val circleProgress: SimpleCircleProgressDialog? by lazy {
        activity?.getShowSimpleCircleDialogProgress()
    }

    internal val apiRequestService: ApiRequestService by lazy { ApiRequestService.INSTANCES }

    /**
     * Uses requireContext, so the first access, which may come from dismiss, throws if the
     * fragment is detached.
     */
    private val progressDialog: SimpleProgressDialog by lazy { requireContext().getShowSimpleDialogProgress() }

    /**
     * The loading, success and finish branches each show exactly one panel, hide the other three,
     * and then fill in the visible one.
     */
    private fun changeState(state: WithdrawalState) {
        when (state) {
            WithdrawalStart -> {
                resolveStateStart()
            }
            WithdrawalLoading -> {
                binding.stateStart.root.visibility = GONE
                binding.stateLoading.root.visibility = VISIBLE
                binding.stateSuccess.root.visibility = GONE
                binding.stateGetRedPacket.root.visibility = GONE
                resolveStateLoading()
            }
            WithdrawalFail -> {

            }
            WithdrawalSuccess -> {
                binding.stateStart.root.visibility = GONE
                binding.stateLoading.root.visibility = GONE
                binding.stateSuccess.root.visibility = VISIBLE
                binding.stateGetRedPacket.root.visibility = GONE
                resolveSuccess()
                // The interstitial opens on top of the success panel that was just filled.
                showAds()
            }
            WithdrawalFinish -> {
                binding.stateStart.root.visibility = GONE
                binding.stateLoading.root.visibility = GONE
                binding.stateSuccess.root.visibility = GONE
                binding.stateGetRedPacket.root.visibility = VISIBLE
                resolveGetRedPacketSuccess()
            }
        }
    }

    private fun resolveGetRedPacketSuccess() {
        // Sets the flag before dismiss so that onDismiss reports true to the callback.
        binding.stateGetRedPacket.btnGet.setOnClickListener {
            TractEventObject.tractEventMap(EventType.NEW_PROCESS.name, mapOf(Pair("new_click", "提现开心收下")))
            isNeedShowAnimation = true
            dismiss()
        }
        // Shows 0 when no double-points data is present.
        binding.stateGetRedPacket.tvMoney.text = (pointsRedTakeMoreResponse?.doublePointsModel?.redPackets ?: 0).toString()
        binding.stateGetRedPacket.tvUnit.text = "红包"
        binding.stateGetRedPacket.btnGet.text = "开心收下"
        binding.stateGetRedPacket.tvTotalRed.text = "我的现金红包：" + pointsRedTakeMoreResponse?.previewModel?.redEnvelopes +
                " ≈ " + pointsRedTakeMoreResponse?.previewModel?.totalCash + "元"

        TractEventObject.tractEventMap(EventType.RED_CASH.name, mapOf(Pair("ui_show", "翻倍红包结算页")))
    }


    private fun resolveStateLoading() {
        // Loads the progress animation from this asset path into the loading panel.
        binding.stateLoading.animationView.setAnimation("guide/progress/data.json")
        TractEventObject.tractEventMap(EventType.NEW_PROCESS.name, mapOf(Pair("ui_show", "申请动画页")))
    }

    private fun resolveStateStart() {
        binding.stateStart.tvMoney.text = pointsPrivewResponse?.totalCash.toString()
        // Throttled so that rapid taps do not start several reward videos or withdraw requests.
        binding.stateStart.btnGet.setOnThrottleClick {
            TractEventObject.tractEventMap(
                EventType.RED_CASH.name,
                mapOf(Pair("click", "全部提现按钮"))
            )
            // Checked before login, so a user below the limit only sees the toast. For example,
            // 0.25 stops here, while 0.3 or more goes on to the login check.
            if (pointsPrivewResponse!!.totalCash < 0.3) {
                mContext?.let { ToastUtils.showToast(it, "暂未达到提现额度") }
            } else if (wxLogined()) {
                extractCash()
            } else {
                requireContext().let {
                    it.showSimpleDialogMessage(
                        "请先进行微信登录",
                        it.getString(R.string.dialog_wx_yes),
                        it.getString(R.string.dialog_wx_cancel),
                        { _, _ ->
                            LiveDataBus.get().with("WX_LOGIN", Boolean::class.java)
                                .observe(this@WithdrawalsDialog, WithdrawalsDialogObserver(this@WithdrawalsDialog))
                            val msgAPI: IWXAPI? = WXAPIFactory.createWXAPI(it, cacheWxId, true)
                            msgAPI?.run {
                                registerApp(cacheWxId)
                                // Without WeChat installed, only a toast is shown and no auth
                                // request is sent.
                                if (!isWXAppInstalled) {
                                    ToastUtils.showToast(it, "没有安装微信")
                                    return@run
                                } else {
                                    val req = SendAuth.Req()
                                    req.scope = "snsapi_userinfo"
                                    req.state = "inland_weather_wx_state"
                                    sendReq(req)
                                    return@run
                                }
                            }
                        }
                    )
                }
            }
        }

        binding.stateStart.imgClose.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.RED_CASH.name,
                mapOf(Pair("click", "关闭钱包"))
            )
            dismiss()
        }
        // The amount event is sent only when the preview has loaded.
        pointsPrivewResponse?.let { TractEventObject.tractEventMap(EventType.RED_CASH.name, mapOf(Pair("number", it.totalCash))) }
        TractEventObject.tractEventMap(EventType.RED_CASH.name, mapOf(Pair("ui_show", "进入钱包页")))
    }

    private fun realExtractCash() {
        activity?.let { fragmentActivity ->
            fragmentActivity.checkEnv(false, (pointsPrivewResponse!!.totalCash * 10000).toInt(), CheckEnvScene.WITHDRAWAL) {
                mContext?.let { context -> BrirelorSdkHelper.queryId(context) {
                    // Each repeatOnLifecycle(CREATED) block runs while the fragment is at least
                    // CREATED and is cancelled once it is destroyed.
                    lifecycleScope.launchWhenCreated {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            if (mContext is FragmentActivity) {
                                TractEventObject.tractEventMap(EventType.RED_CASH.value, mapOf(Pair("click", "全部提现")))
                                // Takes a continue lambda and a failure lambda. Failure opens the
                                // kill-app dialog instead of withdrawing.
                                apiRequestService.userConnector.startLayered((mContext as FragmentActivity),{
                                    lifecycleScope.launchWhenCreated {
                                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                            // The loading panel is shown before the request so
                                            // that the animation plays while it runs.
                                            changeState(WithdrawalLoading)
                                            apiRequestService.cashConnector.withdraw(
                                                cacheWxOpenId,
                                                {
                                                    TractEventObject.tractEventMap(
                                                        EventType.RED_CASH.name, mapOf(Pair("state", "提现成功"))
                                                    )
                                                    // Stored before the state change because
                                                    // resolveSuccess reads it.
                                                    withDrawlsResponse = it
                                                    changeState(WithdrawalSuccess)
                                                },
                                                {
                                                    // The error text goes in as the "contentKey"
                                                    // argument. The dialog is shown through
                                                    // parentFragmentManager, so dismissing this dialog
                                                    // right afterwards does not take it down.
                                                    val dialog = TipsDialog()
                                                    val bundle = Bundle()
                                                    bundle.putString("contentKey", it)
                                                    dialog.arguments = bundle
                                                    dialog.show(parentFragmentManager, "tipsdialg")
                                                    TractEventObject.tractEventMap(
                                                        EventType.RED_CASH.name, mapOf(Pair("state", "提现失败"))
                                                    )
                                                    // The ad is requested before this dialog closes, and
                                                    // the callback then receives the flag's current
                                                    // value.
                                                    showAds()
                                                    dismiss()
                                                }
                                            )
                                        }
                                    }
                                },{
                                    requireContext().ktxKillAppDialog()
                                })
                            }
                        }
                    }
                } }
            }
        }
    }

    private fun resolveSuccess() {
        // The text is always "+200". Only the "+" (range 0 to 1) gets a 20dp size, because the
        // second argument marks the size as dip.
        val bigNumText = SpannableStringBuilder("+200").apply {
            setSpan(
                AbsoluteSizeSpan(20, true),
                0, "+".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.stateSuccess.bigNum.text = bigNumText
        // A missing cash value prints as "0", giving a message built around 0.
        binding.stateSuccess.receiveTip.text = "提现" + (withDrawlsResponse?.cash
            ?: "0") + "元成功"
        binding.stateSuccess.continueVideo.text = "看视频再得" +
                (withDrawlsResponse?.points
                    ?: 0) + "红包"

        // Both success buttons record a different event, then clear the flag and close.
        binding.stateSuccess.close.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.RED_CASH.name,
                mapOf(Pair("click", "关闭额外领取提现奖励"))
            )
            isNeedShowAnimation = false
            dismiss()
        }

        binding.stateSuccess.continueVideo.setOnThrottleClick {
            TractEventObject.tractEventMap(
                EventType.RED_CASH.name,
                mapOf(Pair("click", "额外获取提现奖励"))
            )
            isNeedShowAnimation = false
            dismiss()
        }
        TractEventObject.tractEventMap(EventType.RED_CASH.name, mapOf(Pair("ui_show", "提现成功页")))
    }

    fun setDataCallback(callback: WithdrawalsDialogCallback? = null) {
        withdrawalsDialogCallback = callback
    }

    internal fun extractCash() {
        // Only playState decides the outcome, so the ecpm and request fields are ignored. A fully
        // watched video moves on to realExtractCash, and anything else shows a toast and stops.
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity,
            onRewardedVideoAdClosed = { playState: Boolean, ecpm: Double, nextEcpm: Double, adn: String, reqid: String ->
            if (playState) {
                realExtractCash()
            } else {
                activity?.let { ToastUtils.showToast(it, "需要完整看完视频才可以哦！！") }
            }
        })
    }


    private fun showAds() {
        com.rallevio.tt.ui.FAdsInterstitialFull.show(activity, "YOUR_INTERSTITIAL_POS_ID",
            object : com.rallevio.tt.ui.FAdsInterstitialFullListener {
                override fun onInterstitialAdClosed() {
                }

                override fun onInterstitialAdShowFailed(msg: String?) {
                }
            })
    }

    override fun createViewed() {
        // Reports the start button to the ad view tracker as soon as the view exists.
        mContext?.let { FAdsView.report(it,binding.stateStart.btnGet,"all_cash") }
        circleProgress?.show()
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // On success the preview is stored before the spinner closes and the start panel
                // is built from it. On failure there is a toast and the dialog closes.
                apiRequestService.goldsConnector.getPreviewPoints(
                    {
                        pointsPrivewResponse = it
                        circleProgress?.dismiss()
                        changeState(WithdrawalStart)
                    }, {
                        circleProgress?.dismiss()
                        context?.let { ToastUtils.showToast(it, "信息拉取失败请重试") }
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Closes the progress dialog before the fragment itself, so the progress dialog does not
     * outlive this one.
     */
    override fun dismiss() {
        progressDialog.dismiss()
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for every close path, including failures, with the flag's
        // last value.
        withdrawalsDialogCallback?.onDisMissCallBack(isNeedShowAnimation)
    }

    override fun setBindinglayout(inflater: LayoutInflater, container: ViewGroup?): ReceiveDialogBinding {
        return ReceiveDialogBinding.inflate(inflater)
    }


    interface WithdrawalsDialogCallback {
        fun onDisMissCallBack(needShowAnimation: Boolean)
    }

    override fun onResume() {
        // Reapplied on every resume, before super, so the window fills the screen in both
        // directions.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        super.onResume()
    }
}

/*
 * Shows a bottom-sheet wallet that lists cash-out tiers from the server and the user's point
 * balance. From it the user can withdraw, watch a reward video for more points, or open the
 * history and tip dialogs. createViewed wires the views and calls loadWalletData, which fills the
 * adapter and the cached points field. Tapping a tier checks the points against that tier and then
 * goes through selectTask into extractCash. Without a WeChat login, extractCash starts WeChat auth
 * and waits on the WX_LOGIN channel before retrying with the stored taskId, and a successful
 * withdrawal sets walletLiveData, whose observer reloads everything.
 */
package com.module.jibumain.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.inland.clibrary.R
import com.inland.clibrary.bi.core.cache.getCacheWxId
import com.inland.clibrary.bi.core.cache.isNormalVariant
import com.inland.clibrary.bi.core.cache.wxLogined
import com.inland.clibrary.net.model.response.TaskCash
import com.inland.clibrary.net.okcore.ApiRequestService
import com.inland.clibrary.utils.flow.SingleLivedata
import com.module.jibumain.R as JibuR
import com.module.jibumain.adapter.WalletAdapter
import com.module.jibumain.databinding.WalletDialogBinding
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsInterstitialFullListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.compose.widget.dialog.TipsDialog
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.utils.ktxKillAppDialog
import com.utils.library.utils.setOnThrottleItemClick
import com.utils.library.utils.showSimpleDialogMessage
import com.utils.library.widget.dialogPop.ExtractListDialog
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog
import com.utils.library.widget.dialogPop.StrongBottomSheetDialog
import com.utils.library.widget.dialogPop.WithdrawalsTipDialog
import login.GoldsType
import tools.EventBusHolder
import app.brirelor.KvStore
import app.brirelor.BrirelorSdkHelper
import app.brirelor.ToastUtils
import unlock.UnlockStateHelper

/**
 * dismissCallback runs on every dismiss, before the progress dialog and the sheet close; the
 * default does nothing.
 */
class WalletDialog constructor(private val dismissCallback: () -> Unit = {}) :
    StrongBottomSheetDialog<WalletDialogBinding>() {
    // Built in createViewed and null before that, so the click handler reaches it through let.
    private var adapter: WalletAdapter? = null

    private val apiRequestService: ApiRequestService by lazy { ApiRequestService.INSTANCES }

    // Created on first use with requireContext, so it must first be touched while the fragment is
    // attached; every show and dismiss in this class acts on this one instance.
    private val progressDialog: SimpleCircleProgressDialog by lazy {
        getShowSimpleCircleDialogProgress(
            requireContext()
        )
    }
    // One TipsDialog is reused; showRewardTipDialog replaces its arguments and its OK listener on
    // every call.
    private val tipsDialog: TipsDialog by lazy { TipsDialog() }
    private val playVideoDelegate: PlayFadsVideoDelegate by lazy { PlayFadsVideoDelegate.INSTANCES }

    private val extractListDialog: ExtractListDialog by lazy { ExtractListDialog() }

    // Latest totalPoints from getPoints, and 0 until that call answers, so any tier needing more
    // than 0 points is refused until then; a balance of 49999 against a 50000 tier shows the
    // threshold toast.
    private var points: Int = 0

    // Set to true after a successful withdrawal; the observer registered in createViewed reloads
    // the wallet on each change.
    private val walletLiveData = SingleLivedata<Boolean>()

    override fun createViewed() {
        // The interstitial is requested before any view is wired.
        showAds()
        binding.apply {
            adapter = WalletAdapter(recyclerviewWallet)
            btnOne.setOnClickListener {
                closeDialog()
            }
            recyclerviewWallet.apply {
                layoutManager = LinearLayoutManager(root.context)
                adapter = this@WalletDialog.adapter
                // The tracked value is the position followed by a literal 1, so a tap at position
                // 2 sends a string ending in "21".
                setOnThrottleItemClick { _, _, position ->
                    this@WalletDialog.adapter?.let {
                        TractEventObject.tractEventMap(
                            EventType.WALLET_MONEY.value,
                            mapOf("money" to "点击门槛${position}1")
                        )
                        // An item whose taskId is -1 opens the reward-video tip instead of a
                        // withdrawal, and no point check applies to it.
                        if (it.getItem(position).taskId == -1L) {
                            showRewardTipDialog()
                        } else {
                            // A balance equal to the tier's points is enough to withdraw.
                            if (points >= it.getItem(position).points) {
                                selectTask(it, position)
                            } else {
                                ToastUtils.showToast(this.context, "未到提现额度")
                            }
                        }
                    }
                }
            }
            // taps within 1.5 s of the last accepted one only show a warning
            var actionClickTime = 0L
            btnAction.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - actionClickTime > 1500L) {
                    actionClickTime = currentTimeMillis
                    showRewardVideo()
                } else {
                    ToastUtils.showToast(btnAction.context, "请勿频繁操作")
                }
            }
            // Uses the same 1.5 s rule with its own timestamp, so a tap on one button does not
            // block the other; each timestamp is captured by its listener.
            var extractListClickTime = 0L
            txtExtractList.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - extractListClickTime > 1500L) {
                    extractListClickTime = currentTimeMillis
                    extractListDialog.show(requireFragmentManager(), "tag")
                } else {
                    ToastUtils.showToast(txtExtractList.context, "请勿频繁操作")
                }
            }
            txtTip.setOnClickListener {
                WithdrawalsTipDialog().show(requireFragmentManager(), "tip")
            }
            loadWalletData()
        }
        // Bound to viewLifecycleOwner, so reloads stop once the view is destroyed.
        walletLiveData.observe(viewLifecycleOwner) { loadWalletData() }
    }

    // Starts two independent requests. The list request closes the progress dialog on success or
    // failure, and it replaces the adapter rows only when the server list is non-empty, so an
    // empty list leaves the old rows. A getPoints failure is ignored, which leaves the previous
    // points and texts in place.
    private fun loadWalletData() {
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                progressDialog.show()
                apiRequestService.cashConnector.getCashList({
                    progressDialog.dismiss()
                    if (it.taskList.isNotEmpty()) {
                        // extra first entry that is unlocked by watching a reward video
                        it.taskList.add(0, TaskCash(points = 50000, types = -1, price = "5元"))
                        adapter?.setNewDatas(it.taskList)
                    }
                }, { progressDialog.dismiss() })
                apiRequestService.goldsConnector.getPoints({
                    points = it.totalPoints
                    binding.totalTxt.text = "${it.totalPoints}"
                    // The exchange value is shown in parentheses with the yuan suffix, as returned
                    // by the server.
                    binding.exchangeBottomtxt.text = "(约${it.exchange})元"
                }, {

                })
            }
        }
    }

    // Kept as a field so the login path can retry extractCash after WeChat auth without the tapped
    // position.
    private var taskId: Long = 0

    private fun selectTask(adapter: WalletAdapter, position: Int) {
        taskId = adapter.getItem(position).taskId
        extractCash(taskId)
    }

    // When logged in, it shows progress, runs ensureLogin, then startLayered, and only inside
    // startLayered's success runs the cash request. A startLayered failure calls ktxKillAppDialog
    // instead.
    private fun extractCash(taskId: Long) {
        if (wxLogined()) {
            progressDialog.show()
            BrirelorSdkHelper.ensureLogin(requireContext()) {
                lifecycleScope.launchWhenCreated {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        apiRequestService.userConnector.startLayered(requireActivity(), {
                            lifecycleScope.launchWhenCreated {
                                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                    apiRequestService.cashConnector.extractCash(taskId, {
                                        progressDialog.dismiss()
                                        // Triggers the observer in createViewed, which reloads
                                        // both the tier list and the balance.
                                        walletLiveData.value = true
                                        context?.let {
                                            ToastUtils.showToast(
                                                it,
                                                "提现成功"
                                            )
                                        }
                                    }, { code, errorMsg ->
                                        context?.let {
                                            // the server message is only shown for this code
                                            ToastUtils.showToast(
                                                it,
                                                if (code == 40002) errorMsg else getString(JibuR.string.extract_cash_fail)
                                            )
                                        }
                                        progressDialog.dismiss()
                                    })
                                }
                            }
                        }, { ktxKillAppDialog(requireContext()) })
                    }
                }
            }
        } else {
            // Without a WeChat login, a confirm dialog is shown. Confirming registers the WX_LOGIN
            // observer first and then sends the auth request, so the result cannot arrive before
            // anyone listens.
            val context = requireContext()
            context.showSimpleDialogMessage(
                "请先进行微信登录",
                context.getString(R.string.dialog_wx_yes),
                context.getString(R.string.dialog_wx_cancel),
                { _, _ ->
                    // An earlier confirm's observer is removed first, so one login is handled once.
                    EventBusHolder.instance.getChannel("WX_LOGIN", Boolean::class.java).removeObservers(this)
                    // The observer is tied to the fragment's lifecycle rather than the view's. A
                    // true value runs ensureLogin and then requestLogin, while false only closes
                    // the progress dialog.
                    EventBusHolder.instance.getChannel("WX_LOGIN", Boolean::class.java)
                        .observe(this, Observer {
                            if (it) {
                                BrirelorSdkHelper.ensureLogin(requireContext()) {
                                    lifecycleScope.launchWhenCreated {
                                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                            apiRequestService.userConnector.requestLogin(
                                                true, requireContext(), {
                                                    ToastUtils.showToast(
                                                        requireContext(),
                                                        getString(JibuR.string.login_wx_success)
                                                    )
                                                    // Only the normal variant retries the withdrawal
                                                    // automatically with the stored taskId; otherwise
                                                    // the user must tap the tier again.
                                                    if (isNormalVariant()) {
                                                        extractCash(taskId)
                                                    }
                                                },
                                                {

                                                }
                                            )
                                        }
                                    }
                                }
                            } else {
                                progressDialog.dismiss()
                            }
                        })
                    // The client is built and registered with the cached app id before any
                    // request. If WeChat is missing, only a toast is shown, and the observer stays
                    // registered.
                    val api = WXAPIFactory.createWXAPI(context, getCacheWxId(), true)
                    api?.run {
                        this.registerApp(getCacheWxId())
                        if (!this.isWXAppInstalled) {
                            ToastUtils.showToast(context, "没有安装微信")
                        } else {
                            val req = SendAuth.Req()
                            // In WeChat OAuth, the state value is sent back unchanged with the
                            // auth response.
                            req.scope = "snsapi_userinfo"
                            req.state = "inland_weather_wx_state"
                            api.sendReq(req)
                        }
                    }
                })
        }

    }

    // The stored stamp under unlockKey decides the content, with UnlockStateHelper.defaultStamp
    // used when nothing is stored. When unlocking is allowed, OK writes the current stamp before
    // the video plays, so it is recorded even if the video fails; otherwise the listener is
    // cleared and only the come-back-tomorrow text is shown.
    private fun showRewardTipDialog() {
        val unlockKey = "mystery_gold"
        if (UnlockStateHelper.canUnlock(KvStore.instance.get(unlockKey, UnlockStateHelper.defaultStamp()))) {
            tipsDialog.arguments = Bundle().apply {
                putString("contentKey", "观看一个激励视频解锁额度")
            }
            tipsDialog.setOKCLicklistener(object : TipsDialog.ButtonClickListener {
                override fun okClickListener() {
                    KvStore.instance.put(unlockKey, UnlockStateHelper.currentStamp())
                    playVideoDelegate.playRewardVideo(activity)
                }
            })
        } else {
            tipsDialog.setOKCLicklistener(null)
            tipsDialog.arguments = Bundle().apply {
                putString("contentKey", "神秘额度，请与明日进行提现")
            }
        }

        // Shown on parentFragmentManager, whereas the other dialogs here use
        // requireFragmentManager.
        tipsDialog.show(parentFragmentManager, "tipDialog")
    }

    // Shows progress and plays a reward video with four callbacks. The no-argument callback closes
    // progress and shows the more-gold toast. The ecpm, adn, reqId callback requests
    // GoldsType.MORE_REWARD with 0, and the last two callbacks only close progress.
    private fun showRewardVideo() {
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                progressDialog.show()
                playVideoDelegate.playRewardVideo(activity, {
                    progressDialog.dismiss()
                    context?.let {
                        ToastUtils.showToast(
                            it,
                            it.getString(JibuR.string.take_cash_gold_num_more)
                        )
                    }
                }, { ecpm, adn, reqId ->
                    lifecycleScope.launchWhenCreated {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            apiRequestService.goldsConnector.getMoreReward(
                                GoldsType.MORE_REWARD,
                                0,
                                {
                                    // Progress is not closed here directly; loadWalletData reshows
                                    // the shared instance and its list callbacks close it.
                                    loadWalletData()
                                    context?.let {
                                        ToastUtils.showToast(
                                            it,
                                            it.getString(JibuR.string.take_cash_gold_success)
                                        )
                                    }
                                }, {
                                    progressDialog.dismiss()
                                    context?.let {
                                        ToastUtils.showToast(
                                            it,
                                            it.getString(JibuR.string.take_cash_gold_fail)
                                        )
                                    }
                                }
                            )
                        }

                    }
                }, { isVerify, ecpm, nextEcpm, adn, reqId ->
                    progressDialog.dismiss()
                }, {
                    progressDialog.dismiss()
                })
            }
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    // The callback runs before anything closes. If the progress dialog was never used, touching it
    // here creates it, which needs the fragment still attached, so super.dismiss comes last.
    override fun dismiss() {
        dismissCallback()
        progressDialog.dismiss()
        super.dismiss()

    }

    // Shows a full-screen interstitial for a fixed placement id; both listener methods are empty,
    // so a failure or close changes nothing in the wallet.
    private fun showAds() {
        FAdsInterstitialFull.show(requireActivity(),
            "102204054",
            object : FAdsInterstitialFullListener {
                override fun onInterstitialAdShowFailed(msg: String?) {}

                override fun onInterstitialAdClosed() {}
            })
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): WalletDialogBinding {
        // Inflated without a parent, so the sheet itself sizes the root.
        return WalletDialogBinding.inflate(inflater)
    }
}

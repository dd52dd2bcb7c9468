/*
 * Drives the main screen: a recycler view with an inflated header, a top balance bar, a floating
 * red-packet image and a scroll-faded background. Taps go through one onClick switch to reward
 * videos, dialogs or navigation. View model events (bubble, notice, loading) and a shared bonus
 * LiveData update the header. refreshState recomputes visibility, battery text and the float each
 * time the view is created and after each red-packet dialog closes. headerBinding must be inflated
 * in onFragmentViewCreated before observers, refreshState or any click use it.
 */
package com.module.jibumain

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.livedata.LiveDataUtils
import app.brirelor.KvStore
import app.brirelor.StringUtils
import com.bumptech.glide.Glide
import com.inland.clibrary.net.model.response.BonusShowResponse
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.NoticeResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.mdid.iidentifier.ui.Bi
import com.module.jibumain.adapter.ProgramAdapter
import com.module.jibumain.databinding.FragmentMainBinding
import com.module.jibumain.databinding.MainHeaderBinding
import com.module.jibumain.widget.dialog.InsertQQDialog
import com.rallevio.tt.bi.wz.FAdsView
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.utils.library.application.CBApplication
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ext.jumpMineFragment
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.ui.WebAdsActivity
import com.utils.library.utils.downloadApkInstall
import com.utils.library.utils.navigationOtherActivity
import com.utils.library.utils.toastContent
import com.utils.library.widget.dialogPop.CashBankDialog
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import uievent.UiEvent
import tab.TabType
import kotlin.random.Random

class JibuMainFragment : AbstractBaseFragment<FragmentMainBinding, JibuMainFragmentViewModel>() {
    /**
     * Made anew with each view in onFragmentViewCreated. Inflated against the recycler view for
     * layout parameters but not attached; addHeaderView attaches it.
     */
    private lateinit var headerBinding: MainHeaderBinding
    private lateinit var programAdapter: ProgramAdapter

    /**
     * Running sum of every vertical scroll delta, read by the background fade; it lives on the
     * fragment, so it is not reset when the view is recreated.
     */
    var scrollY = 0
    /**
     * KvStore key holding the millisecond time the floating red packet was last taken, as a
     * decimal string; refreshState reads it to decide whether the float shows.
     */
    private val floatTimeKey = "FLOAT_TIME_KEY"


    /**
     * Latest balances, stored by onUserInfoChange.
     */
    private var pointsPreview: PointsPrivewResponse? = null
    /**
     * Notice picked at random on each marquee cycle; null until the first NoticeEvent, and while
     * null a tap on the translation layout does nothing.
     */
    private var notice: NoticeResponse? = null

    /**
     * Starts the red-packet animation view for the given tab; onDestroyView stops this view if it
     * is still running.
     */
    private fun updateTab(tab: TabType) {
        binding.redPacketsView.start(tab)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        // The container is ignored, so the root is inflated without parent layout parameters.
        return FragmentMainBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        TractEventObject.tractEventMap(EventType.POWER_TAB.value, mapOf("show" to "进入充电tab"))
        binding.mainRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            headerBinding = MainHeaderBinding.inflate(LayoutInflater.from(requireContext()), this, false)
            programAdapter = ProgramAdapter(this)
            adapter = programAdapter
            addHeaderView(headerBinding.root)
        }

        // All listed views, and the header ones below, report to onClick, which branches on the
        // view id.
        setViewClickListener(binding.imgFloat, binding.topContainer.redContainer, binding.topContainer.goldContainer)

        headerBinding.apply {
            setViewClickListener(
                btnGold,
                layoutCash1,
                layoutCash2,
                layoutGold1,
                layoutQq,
                layoutCashBank,
                layoutTranslation,
                cardItem1, cardItem2
            )
            // A task item is marked clicked only when the user actually takes the packet in the
            // dialog.
            taskLayout.setClickListener { index ->
                showRedPacketDialog {
                    if (it) taskLayout.setItemClick(index)
                }
            }
        }

        observeUiEvents()
        setupScrollListener()

        // Ad reports are registered only when a context is present.
        mContext?.run {
            FAdsView.report(this, headerBinding.layoutGold1, "get_coins")
            FAdsView.report(this, headerBinding.layoutCash1, "red_click")
            FAdsView.report(this, headerBinding.layoutCash2, "red_click")
            FAdsView.report(this, binding.topContainer.redContainer, "red_cash")
        }

        mViewmodel.loadData()
        // The total bonus is observed with the view as lifecycle owner, so updates stop once the
        // view is destroyed.
        ApiRequestService.INSTANCES.cashConnector.observe(viewLifecycleOwner) {
            onBonusShown(it)
        }
        // Needs headerBinding, so it must stay after the recycler view setup above.
        refreshState()
    }

    private fun showRedPacketDialog(onResult: (Boolean) -> Unit = {}) {
        // viewLifecycleOwner is only valid while the fragment has a view, hence the early return.
        if(!isAdded) return
        // The dialog is deferred until the view is resumed, so a call while paused shows it on
        // return rather than immediately.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            ReceiveRedPacketDialog().apply {
                setDataCallback(null, object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
                    override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
                        if (isTakeRedPacket) {
                            updateTab(TabType.RED_PACKET)
                            selectGoldTab()
                        }
                        onResult(isTakeRedPacket)
                        refreshState()
                    }
                })
                // Shown on the parent manager, while showBubbleDialog uses the child manager with
                // the same tag.
                show(this@JibuMainFragment.parentFragmentManager, "pop_red_packet")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUserInfoChange(pointsPreview: PointsPrivewResponse) {
        super.onUserInfoChange(pointsPreview)
        binding.topContainer.run {
            tvGoldMoney.text = pointsPreview.totalPoints.toString()
            tvRedMoney.text = "¥" + pointsPreview.totalCash
            tvGoldMoney.dance()
            tvRedMoney.dance()
        }
        this@JibuMainFragment.pointsPreview = pointsPreview
        TractEventObject.tractEventMap(EventType.RED_OVER.value, mapOf("number" to pointsPreview.redEnvelopes.toString()))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These four ids share one path, a reward video, and differ only in the event logged.
            R.id.btn_gold, R.id.layout_gold1, R.id.layout_cash_1, R.id.layout_cash_2 -> {
                playRewardVideo()
                if (v.id == R.id.btn_gold) {
                    TractEventObject.tractEventMap(EventType.RED_CLICK_BUTTON.value, mapOf("show" to "展示"))
                } else {
                    TractEventObject.tractEventMap(EventType.RED_CLICK.value, mapOf("click" to "点击"))
                }
            }

            R.id.layout_cash_bank -> {
                CashBankDialog().show(parentFragmentManager, "cashBank")
            }

            // Index 0 opens the red balance page and index 1 the gold one.
            R.id.red_container -> jumpMine(0)
            R.id.gold_container -> jumpMine(1)
            R.id.img_float -> {
                TractEventObject.tractEventMap(EventType.RED_CLICK_FLY.value, mapOf("click" to "点击"))
                // Taking the packet stores the current time, which hides the float in refreshState
                // for at least the next two minutes, and hides it now.
                showRedPacketDialog {
                    if (it) {
                        KvStore.getLazyInstance().putString(floatTimeKey, (System.currentTimeMillis()).toString())
                        binding.imgFloat.visibility = View.GONE
                        mViewmodel.stopFloat()
                    }
                }
            }

            R.id.layout_qq -> {
                TractEventObject.tractEventMap(EventType.JOIN_QQ.value, mapOf("click" to "点击"))
                InsertQQDialog().show(childFragmentManager, "qqDialog")
            }

            R.id.layout_translation -> {
                // Both events are sent, the second carrying the download url that is then
                // installed.
                notice?.run {
                    TractEventObject.tractEventMap(EventType.BARRAGE_HOME.value, mapOf("click" to "点击"))
                    TractEventObject.tractEventMap(EventType.BARRAGE_HOME.value, mapOf("click" to apkUrl))
                    context?.let { it.downloadApkInstall(apkUrl) }
                }
            }

            R.id.card_item1 -> {
                TractEventObject.tractEventMap(EventType.PAGE_DATI_BUTTON.value, mapOf("click" to "点击"))
                // Only the context is checked; the navigation itself runs from the application
                // instance.
                if (context != null) {
                    CBApplication.sInstance.navigationOtherActivity(
                        event = ActivityJumpEvent.JumpFadsWebViewFragmentEvent,
                        title = getString(R.string.app_name)
                    )
                }
            }

            R.id.card_item2 -> {
                TractEventObject.tractEventMap(EventType.INTERACTIVE_BUTTON.value, mapOf("click" to "点击"))
                context?.run {
                    WebAdsActivity.startWebActivity(this, "https://engine.tuifish.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID&uk_a1=__IMEI__&uk_a2=__IMEI2__&uk_a3=__MUID__&uk_b1=__IDFA__&uk_b2=__IDFA2__&uk_c1=__OAID__&uk_c2=__OAID2__")
                    FAdsInterstitialFull.show(
                        activity,
                        "YOUR_INTERSTITIAL_AD_ID",
                        null
                    )
                }
            }
        }
    }

    override fun getViewModel() = JibuMainFragmentViewModel::class.java

    override fun onDestroyView() {
        // Stopped only when running; the gold animation view is not touched here.
        if (binding.redPacketsView.isRunning()) binding.redPacketsView.stop()
        super.onDestroyView()
    }

    private fun jumpMine(index: Int) {
        Bi.keyEventReportNotLimit(requireContext(), 5)
        // With no activity attached, the jump is skipped.
        activity?.let { jumpMineFragment(it, index) }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshState() {
        // A null percent leaves the previous text; 57 becomes "57%".
        mViewmodel.getBatteryPercent(context)?.run {
            headerBinding.txtStep.text = "${this}%"
        }

        // Visibility is forced on at every refresh, undoing nothing else in this file.
        binding.topContainer.redContainer.visibility = View.VISIBLE
        headerBinding.taskLayout.visibility = View.VISIBLE
        headerBinding.btnGold.visibility = View.VISIBLE

        headerBinding.taskLayout.refresh()

        // Each call launches another coroutine on the fragment lifecycle. With CREATED the block
        // in practice runs once, since leaving CREATED means destruction.
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The default "1" makes a never-stored time count as long ago, so the float shows
                // on first use.
                val lastTime = KvStore.getLazyInstance().getString(floatTimeKey, "1").toLong()
                // Whole minutes by integer division: 119000 ms gives 1, which is not above 1, so
                // the float hides; 120000 ms gives 2 and it shows.
                if ((System.currentTimeMillis() - lastTime) / 1000 / 60 > 1) {
                    mViewmodel.showFloat(binding.imgFloat, binding.floatParent)
                } else {
                    binding.imgFloat.visibility = View.GONE
                    binding.floatParent.visibility = View.GONE
                    mViewmodel.stopFloat()
                }
            }
        }
    }

    /**
     * Base class hook, enabled by isOpenRandomAds; it opens the generic red-packet dialog without
     * a result handler.
     */
    override fun showRandomAds() { //通用接收红包
        showRedPacketDialog()
    }

    override fun isOpenRandomAds() = true

    private fun observeUiEvents() {
        // Each event in the emitted list is handled in turn.
        LiveDataUtils.observeList(mViewmodel.uiViewEvent, viewLifecycleOwner) {
            when (it) {
                is UiEvent.BubbleEvent -> {
                    // The loading dialog is closed and balances refreshed before the bubble reward
                    // dialog opens.
                    progressDialog.dismiss()
                    UserInfoChangeDelegate.getGoldsPreview()
                    showBubbleDialog(it.response, it.nextStep)
                }

                is UiEvent.NoticeEvent -> {
                    // An empty list hides the marquee; otherwise each translation cycle picks a
                    // notice, e.g. with 3 notices nextInt(3) gives 0 to 2, so the same one can
                    // repeat.
                    if (it.notices.isEmpty()) headerBinding.layoutMarquee.visibility = View.GONE
                    else headerBinding.layoutTranslation.startTranslationForViewGroup {
                        notice = it.notices[Random.nextInt(it.notices.size)]
                        headerBinding.txtMarquee.text = notice?.captions
                        Glide.with(this).load(notice?.imgUrl).into(headerBinding.imgTran)
                    }
                }

                is UiEvent.LoadingEvent -> {
                    if (it.isLoading) progressDialog.show() else progressDialog.dismiss()
                    // The message is shown only when not blank, whether loading starts or ends.
                    if (StringUtils.isNotBlankOrNull(it.message)) toastContent(this, it.message)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBonusShown(response: BonusShowResponse) {
        // Set from the shared bonus LiveData observed in onFragmentViewCreated.
        headerBinding.textCashBank.text = response.totalBonus.toString()
    }

    private fun showBubbleDialog(response: BubbleResponse, nextStep: Boolean) { //弹出红包
        // Unlike showRedPacketDialog, the dismiss callback ignores isTakeRedPacket and always
        // switches tabs and refreshes; the bubble response is handed to the dialog.
        ReceiveRedPacketDialog().apply {
            setDataCallback(null, object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
                override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
                    updateTab(TabType.RED_PACKET)
                    selectGoldTab()
                    refreshState()
                }
            }, response)
            show(this@JibuMainFragment.childFragmentManager, "pop_red_packet")
        }
    }

    //播放视频
    private fun playRewardVideo() {
        activity?.run {
            // The reward is reported only from the ad's reward callback. The ecpm is truncated
            // by toInt, so 12.9 becomes 12.
            PlayFadsVideoDelegate.INSTANCES.playRewardVideo(this, onAdRewarded = { ecpm: Double, adn: String, reqid: String ->
                this@JibuMainFragment.activity?.run {
                    // Inside the activity's run block, this scope and lifecycle belong to the
                    // activity, so the reward claim does not depend on the fragment view still
                    // existing.
                    lifecycleScope.launchWhenCreated {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            mViewmodel.receiveReward(null, ecpm.toInt(), true, adn, reqid, true)
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListener() {
        binding.mainRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // Multiplying by 1/255 and then 255 leaves i about equal to scrollY: at 100 the
                // alpha is 155, and from 255 on the background is fully transparent.
                val i = (scrollY * 1.0f / 255 * 255).toInt()
                if (i >= 255) binding.imgTopBg.background.alpha = 0
                else binding.imgTopBg.background.alpha = 255 - i
            }
        })
    }

    private fun selectGoldTab() {
        // Animates the separate gold view; the red view is started by updateTab.
        binding.redPacketsViewGold.start(TabType.GOLD)
    }
}

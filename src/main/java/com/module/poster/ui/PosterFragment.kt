/*
 * Shows a tab screen with a list of entry rows and a native-ad footer, a seven-day check-in strip,
 * and a header with cash and points totals. A row tap logs an event and then opens another screen,
 * sometimes followed by an interstitial ad, or shows a red-packet dialog. The check-in strip runs
 * in a loop: loadSignList yields a SignListState, which bindCheckIn turns into seven items.
 * Tapping an item that can check in shows an envelope, and a positive result calls signIn, whose
 * SignInState triggers another loadSignList. The header totals are refreshed by the overridden
 * onUserInfoChange.
 */
package com.module.poster.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import checkin.CheckInItem
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.module.poster.R
import com.module.poster.adapter.PosterFragmentAdapter
import com.module.poster.adapter.SignListAdapter
import com.module.poster.databinding.FragmentPosterBinding
import com.module.poster.model.PosterFragmentViewModel
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsNative
import com.rallevio.tt.ui.FAdsNativeSize
import com.utils.library.application.CBApplication
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.ext.jumpMineFragment
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.navigationOtherActivity
import com.utils.library.utils.showSupriseEnvelop
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import livedata.observeUnPeek
import sign.SignState

class PosterFragment : AbstractBaseFragment<FragmentPosterBinding, PosterFragmentViewModel>() {

    /**
     * Both adapters are lazy because they read binding, which only exists once the view is
     * created. Their first access happens inside onFragmentViewCreated.
     */
    private val posterAdapter by lazy { PosterFragmentAdapter(binding.mainRecyclerview) }
    private val signAdapter by lazy { SignListAdapter(binding.headerRecyclerview) }

    /**
     * The tip is built once per fragment. Span ends are exclusive, so the two spans color the
     * characters at indices 2–3 and 6–8, which are the day count and the amount.
     */
    private val tipText = SpannableString("签到7天必得188红包").apply {
        setSpan(ForegroundColorSpan(Color.parseColor("#FD1951")), 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        setSpan(ForegroundColorSpan(Color.parseColor("#FD1951")), 6, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPosterBinding {
        return FragmentPosterBinding.inflate(inflater);
    }

    override fun getViewModel(): Class<PosterFragmentViewModel> {
        return PosterFragmentViewModel::class.java
    }

    override fun onFragmentViewCreated(view: View?, savedInstanceState: Bundle?) {
        TractEventObject.tractEventMap(EventType.ACTIVITY_TAB.value, mapOf("show" to "展示"))
        //福利入口
        binding.mainRecyclerview.apply {
            this.setAdapter(posterAdapter)
            // The footer is inflated with the recycler view as parent but not attached, so it gets
            // matching layout params before addFooterView adds it.
            val footerView = layoutInflater
                .inflate(R.layout.footer_ads, binding.mainRecyclerview, false)

            this.addFooterView(footerView)

            // The native ad is rendered into the footer's fads_layout container, so the footer has
            // to be inflated first.
            FAdsNative().show(binding.mainRecyclerview.context, "YOUR_NATIVE_AD_SLOT_ID", FAdsNativeSize.WRAP_CONTENT,
                footerView.findViewById(R.id.fads_layout) as RelativeLayout)
        }
        posterAdapter.setNewDatas(mViewmodel.getPosterItems())
        // Positions must follow the order of mViewmodel.getPosterItems(); reordering those items
        // changes which branch each row runs.
        binding.mainRecyclerview.setOnItemClickListener { _, _, position ->
            when (position) {
                // Any position outside 0 to 3 matches no branch, so tapping it does nothing.
                0 -> {
                    TractEventObject.tractEventMap(EventType.RED_GROUP.value, mapOf("click" to "点击"))
                    CBApplication.sInstance.navigationOtherActivity(
                        event = ActivityJumpEvent.JumpEnvelopFragmentEvent,
                        title = "同城红包群"
                    )
                    // The interstitial is requested after navigation has started, using the
                    // hosting activity.
                    FAdsInterstitialFull.show(this.activity, "YOUR_INTERSTITIAL_AD_SLOT_ID", null)

                }

                1 -> {
                    TractEventObject.tractEventMap(EventType.BID_TURNTABLE.value, mapOf("click" to "点击"))
                    CBApplication.sInstance.navigationOtherActivity(
                        event = ActivityJumpEvent.JumpLuckyDrawNewFragmentEvent,
                        title = "现金大转盘"
                    )
                    FAdsInterstitialFull.show(this.activity, "YOUR_INTERSTITIAL_AD_SLOT_ID", null)
                }

                2 -> {
                    TractEventObject.tractEventMap(EventType.PAGE_DATI_BUTTON.value, mapOf("click" to "点击"))
                    CBApplication.sInstance.navigationOtherActivity(
                        event = ActivityJumpEvent.JumpFadsWebViewFragmentEvent,
                        title = getString(R.string.app_name)
                    )
                }

                3 -> {
                    TractEventObject.tractEventMap(EventType.WATCH_AD_BUTTON.value, mapOf("click" to "点击"))
                    ReceiveRedPacketDialog().show(parentFragmentManager, "pop_red_packet")
                }
            }
        }
        binding.headerRecyclerview.setAdapter(signAdapter)

        binding.tvSignTip.text = tipText

        setViewClickListener(
            binding.topContainer.redContainer, binding.topContainer.goldContainer
        )
        // The observer is registered before the first loadSignList, so the list result has a
        // handler that passes it to bindCheckIn.
        observeUiEvents()
        mViewmodel.loadSignList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.gold_container -> {
                // The gold container opens the mine screen with type 1 and the red container with
                // type 0.
                jumpToMine(1)
            }

            R.id.red_container -> {
                jumpToMine(0)
            }
        }
    }

    private fun observeUiEvents() {
        // Only two event types are acted on. A list result redraws the strip, and a completed
        // sign-in requests a fresh list, which comes back through this same observer. Any other
        // event is ignored.
        mViewmodel.uiViewEvent.observeUnPeek(this) { event ->
            if (event is SignState.SignListState) {
                bindCheckIn(event)
            }else if (event is SignState.SignInState) {
                mViewmodel.loadSignList()
            }
        }
    }

    private fun bindCheckIn(event: SignState.SignListState) {
        // Each bind logs two CHECK_IN events, one for today's state and one for the total number
        // of days.
        TractEventObject.tractEventMap(
            EventType.CHECK_IN.value,
            mapOf("state" to if (event.signListResponse.todayCheckedIn) "今日已签到" else "今日未签到")
        )
        TractEventObject.tractEventMap(EventType.CHECK_IN.value,
            mapOf("days" to event.signListResponse.checkinDaysTotal)
        )
        val newList = mutableListOf<CheckInItem>()
        // The total is clamped to the seven slots in the strip, so a total of 10 is shown as 7.
        val checkDays: Int = if (event.signListResponse.checkinDaysTotal >= 7) 7 else event.signListResponse.checkinDaysTotal
        when (checkDays) {
            // With zero days, only the first item gets its first flag set, whatever todayCheckedIn
            // says, and both other flags stay false on every item.
            0 -> {
                for (i in 1..7) {
                    newList.add(CheckInItem( i == 1, false, false, event.signListResponse.pointsInfo.id))
                }
            }

            else -> {
                //7天
                for (i in 1..7) {
                    // For example, with 3 days and today not yet checked in: item 4 gets the first
                    // flag, because 3 + 1 − 4 = 0. Items 1–3 get the second flag and items 4–7 get
                    // the third. When checkDays is 7, no i in 1..7 makes the first flag true.
                    newList.add(
                        CheckInItem(
                            if (checkDays+ 1 - i == 0 && !event.signListResponse.todayCheckedIn) true else false,
                            checkDays - i >= 0,
                            checkDays - i < 0,
                            event.signListResponse.pointsInfo.id

                        )
                    )
                }
            }
        }
        signAdapter.setNewDatas(newList)
        // The listener is replaced on every bind and reads the item at tap time. Every item
        // carries the same pointsInfo.id, so the tapped position only decides whether canCheckIn
        // allows the tap.
        binding.headerRecyclerview.setOnItemClickListener { _, _, position ->
            if (signAdapter.getItem(position).canCheckIn) {
                TractEventObject.tractEventMap(
                    EventType.CHECK_IN.value,
                    mapOf("click" to "点击签到红包")
                )
                showSupriseEnvelop {
                    // signIn runs only when the envelope callback reports true. Any other result
                    // leaves the strip unchanged.
                    if (it) {
                        mViewmodel.signIn(signAdapter.getItem(position).id)
                    } }
            }
        }
    }

    private fun jumpToMine(type: Int) {
        this.activity?.jumpMineFragment(type)
    }

    override fun onUserInfoChange(response: PointsPrivewResponse) {
        super.onUserInfoChange(response)
        // Cash is shown with a ¥ prefix and points as a bare number. dance is called on each view
        // right after its text is set.
        binding.topContainer.tvRedMoney.text = "¥${response.totalCash}"
        binding.topContainer.tvRedMoney.dance()
        binding.topContainer.tvGoldMoney.text = "${response.totalPoints}"
        binding.topContainer.tvGoldMoney.dance()
        // Logs the number of red envelopes from the same response each time user info changes.
        TractEventObject.tractEventMap(EventType.RED_OVER.value, mapOf("number" to "${response.redEnvelopes}"))
    }
}

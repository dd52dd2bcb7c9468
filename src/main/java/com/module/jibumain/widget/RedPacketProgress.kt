/*
 * Shows four red-packet tiers, each claimable once per day after rewardPlayNumber reaches 5, 10,
 * 15 or 20 and, from tier 2 on, after the previous tier is claimed. State lives in KvStore under
 * per-tier keys redPacketProlgressTimeN, clickItemN and clickedN, which setItemClick sets. refresh
 * clears stale claimed flags, then each updateItemN reads its time, rebinds the click handlers and
 * picks the claimed, claimable or pending look. A click that passes its checks logs an event and
 * reports the tier to the ItemClickListener; the tier turns claimed only when setItemClick is
 * called with it.
 */
package com.module.jibumain.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.brirelor.KvStore
import app.brirelor.StringUtils
import com.inland.clibrary.bi.core.cache.rewardPlayNumber
import com.module.jibumain.R
import com.module.jibumain.databinding.IncludeMainBannerBinding
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.compose.widget.dialog.TipsDialog
import com.utils.library.utils.ktxGetDrawable
import android.view.LayoutInflater
import dateutil.DateUtils

/**
 * 主页红包进度条
 */
class RedPacketProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated against this view with attachToParent false so the root gets FrameLayout layout
     * params; initView then adds it, and that first access during init is what creates it.
     */
    private val binding by lazy {
        IncludeMainBannerBinding.inflate(LayoutInflater.from(getContext()), this, false)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this runs before
     * clickListener is initialized to null; a listener set here would be overwritten.
     */
    init {
        initView(context)
    }

    /**
     * Null until setClickListener; a passing click then still logs its event but reports the tier
     * to no one.
     */
    private var clickListener: ItemClickListener? = null

    private fun showTipsDialog(contentStr: String) {
        val dialog = TipsDialog()
        val bundle = Bundle()
        bundle.putString("contentKey", contentStr)
        dialog.arguments = bundle
        // Requires the view's context to be an AppCompatActivity; any other context makes this
        // cast throw ClassCastException.
        dialog.show((context as AppCompatActivity).supportFragmentManager, "tipsdialg")
    }

    /**
     * 零点重置点击状态
     */
    private fun resetClickedState() {
        // Reads the "clickItemN" times that setItemClick writes, one key per tier 1 to 4.
        val clickItem1Time = KvStore.getInstance().getString("clickItem1", "")
        val clickItem2Time = KvStore.getInstance().getString("clickItem2", "")
        val clickItem3Time = KvStore.getInstance().getString("clickItem3", "")
        val clickItem4Time = KvStore.getInstance().getString("clickItem4", "")
        // Only the flag is cleared, never the stored time. Example: clickItem1 holds yesterday's
        // time, so clicked1 becomes false; an empty time, meaning the tier was never claimed,
        // leaves the flag alone.
        if (clickItem1Time.isNotEmpty() && !DateUtils.isToday(clickItem1Time)) {
            KvStore.getInstance().putBoolean("clicked1", false)
        }
        if (clickItem2Time.isNotEmpty() && !DateUtils.isToday(clickItem2Time)) {
            KvStore.getInstance().putBoolean("clicked2", false)
        }
        if (clickItem3Time.isNotEmpty() && !DateUtils.isToday(clickItem3Time)) {
            KvStore.getInstance().putBoolean("clicked3", false)
        }
        if (clickItem4Time.isNotEmpty() && !DateUtils.isToday(clickItem4Time)) {
            KvStore.getInstance().putBoolean("clicked4", false)
        }
    }

    private fun initView(context: Context) {
        addView(binding.root)
    }


    private fun onClickItem1(clickItem1Time: String) {
        // Tier 1 needs at least 5 reward plays. A blank time or one from another day lets the claim
        // go through; a time from today shows the "tomorrow" tip.
        if (rewardPlayNumber >= 5) {
            if (!StringUtils.isBlankOrNull(clickItem1Time) && DateUtils.isToday(clickItem1Time)) {
                showTipsDialog("明日可再继续领取")
            } else {
                // The "state" value is the tier's rate label, 8%, 10%, 12% or 15% for tiers 1 to
                // 4.
                TractEventObject.tractEventMap(EventType.RED_CLICK_INCOME.value, mapOf("state" to "8%"))
                clickListener?.onItemClick(1)
            }
        } else {
            showTipsDialog("请观看5个激励视频,即可提升今日收益率")
        }
    }

    /**
     * Checks run in order: play count, then tier 1's flag, then today's claim time, and the first
     * failing check picks the tip. Example: with 12 plays and clicked1 false the tip asks to reach
     * 8% first; with 9 plays the count tip shows whatever the flag holds.
     */
    private fun onClickItem2(clickItem2Time: String) {
        if (rewardPlayNumber >= 10) {
            if (KvStore.getInstance().getBoolean("clicked1", false)) {
                if (!StringUtils.isBlankOrNull(clickItem2Time) && DateUtils.isToday(clickItem2Time)) {
                    showTipsDialog("明日可再继续领取")
                } else {
                    TractEventObject.tractEventMap(EventType.RED_CLICK_INCOME.value, mapOf("state" to "10%"))
                    clickListener?.onItemClick(2)
                }
            } else {
                showTipsDialog("请先提升收益至8%哦")
            }
        } else {
            showTipsDialog("请观看10个激励视频,即可提升今日收益率")
        }
    }

    /**
     * Same chain as tier 2, with 15 plays and clicked2 required.
     */
    private fun onClickItem3(clickItem3Time: String) {
        if (rewardPlayNumber >= 15) {
            if (KvStore.getInstance().getBoolean("clicked2", false)) {
                if (!StringUtils.isBlankOrNull(clickItem3Time) && DateUtils.isToday(clickItem3Time)) {
                    showTipsDialog("明日可再继续领取")
                } else {
                    TractEventObject.tractEventMap(EventType.RED_CLICK_INCOME.value, mapOf("state" to "12%"))
                    clickListener?.onItemClick(3)
                }
            } else {
                showTipsDialog("请先提升收益至10%哦")
            }
        } else {
            showTipsDialog("请观看15个激励视频,即可提升今日收益率")
        }
    }

    /**
     * Tier 4 needs 20 plays and clicked3.
     */
    private fun onClickItem4(clickItem4Time: String) {
        if (rewardPlayNumber >= 20) {
            if (KvStore.getInstance().getBoolean("clicked3", false)) {
                if (!StringUtils.isBlankOrNull(clickItem4Time) && DateUtils.isToday(clickItem4Time)) {
                    showTipsDialog("明日可再继续领取")
                } else {
                    TractEventObject.tractEventMap(EventType.RED_CLICK_INCOME.value, mapOf("state" to "15%"))
                    clickListener?.onItemClick(4)
                }
            } else {
                showTipsDialog("请先提升收益至12%哦")
            }
        } else {
            showTipsDialog("请观看20个激励视频,即可提升今日收益率")
        }
    }

    /**
     * The "redPacketProlgressTime" spelling must match the key setItemClick writes, or the time
     * always reads as blank.
     */
    private fun updateItem1() {
        // Read once per refresh and captured by both click lambdas, so a click uses the time from
        // the last refresh, while rewardPlayNumber and the previous tier's flag are read at click
        // time.
        val clickItem1Time = KvStore.getInstance().getString("redPacketProlgressTime1", "")
        // Each refresh replaces the listeners on both the image and the text, so the two views
        // share one handler.
        binding.ivRedPacket1.setOnClickListener {
            onClickItem1(clickItem1Time)
        }
        binding.tvRedPacket1.setOnClickListener {
            onClickItem1(clickItem1Time)
        }
        // Three states: claimed if the flag is set; claimable if the play threshold is met and the
        // time is blank or from another day; otherwise pending. This display does not check the previous
        // tier's flag, which only the click handler enforces.
        if (KvStore.getInstance().getBoolean("clicked1", false)) {
            binding.ivRedPacket1.setImageResource(R.mipmap.red_packet_item_icon_extracted)
            binding.tvRedPacket1.background = null
            binding.tvRedPacket1.text = "已领取"
        } else if (rewardPlayNumber >= 5 && (StringUtils.isBlankOrNull(clickItem1Time) || !DateUtils.isToday(clickItem1Time))) {
            binding.tvRedPacket1.text = ""
            binding.tvRedPacket1.background = ktxGetDrawable(context, R.mipmap.btn_get_bg)
            binding.ivRedPacket1.setImageResource(R.mipmap.red_packet_item_icon_can)
        } else {
            binding.ivRedPacket1.setImageResource(R.mipmap.red_packet_item_icon_can)
            binding.tvRedPacket1.text = "待领取"
            binding.tvRedPacket1.background = null
        }
    }

    private fun updateItem2() {
        val clickItem2Time = KvStore.getInstance().getString("redPacketProlgressTime2", "")
        binding.ivRedPacket2.setOnClickListener {
            onClickItem2(clickItem2Time)
        }
        binding.tvRedPacket2.setOnClickListener {
            onClickItem2(clickItem2Time)
        }
        // Example: with 10 plays, no tier 2 claim yet and clicked1 false, this shows the claimable
        // button, and a click then gives the 8% tip.
        if (KvStore.getInstance().getBoolean("clicked2", false)) {
            binding.ivRedPacket2.setImageResource(R.mipmap.red_packet_item_icon_extracted)
            binding.tvRedPacket2.text = "已领取"
            binding.tvRedPacket2.background = null
        } else if (rewardPlayNumber >= 10 && (StringUtils.isBlankOrNull(clickItem2Time) || !DateUtils.isToday(
                clickItem2Time
            ))
        ) {
            binding.tvRedPacket2.text = ""
            binding.tvRedPacket2.background = ktxGetDrawable(context, R.mipmap.btn_get_bg)
            binding.ivRedPacket2.setImageResource(R.mipmap.red_packet_item_icon_can)
        } else {
            binding.ivRedPacket2.setImageResource(R.mipmap.red_packet_item_icon_can)
            binding.tvRedPacket2.text = "待领取"
            binding.tvRedPacket2.background = null
        }
    }

    private fun updateItem3() {
        // The 15 here must stay equal to onClickItem3's threshold, or the look and the click
        // outcome disagree.
        val clickItem3Time = KvStore.getInstance().getString("redPacketProlgressTime3", "")
        binding.ivRedPacket3.setOnClickListener {
            onClickItem3(clickItem3Time)
        }
        binding.tvRedPacket3.setOnClickListener {
            onClickItem3(clickItem3Time)
        }
        if (KvStore.getInstance().getBoolean("clicked3", false)) {
            binding.ivRedPacket3.setImageResource(R.mipmap.red_packet_item_icon_extracted)
            binding.tvRedPacket3.text = "已领取"
            binding.tvRedPacket3.background = null
        } else if (rewardPlayNumber >= 15 && (StringUtils.isBlankOrNull(clickItem3Time) || !DateUtils.isToday(
                clickItem3Time
            ))
        ) {
            binding.tvRedPacket3.text = ""
            binding.tvRedPacket3.background = ktxGetDrawable(context, R.mipmap.btn_get_bg)
            binding.ivRedPacket3.setImageResource(R.mipmap.red_packet_item_icon_can)
        } else {
            binding.ivRedPacket3.setImageResource(R.mipmap.red_packet_item_icon_can)
            binding.tvRedPacket3.text = "待领取"
            binding.tvRedPacket3.background = null
        }
    }

    private fun updateItem4() {
        // Tier 4's look uses the same 20-play threshold as onClickItem4.
        val clickItem4Time = KvStore.getInstance().getString("redPacketProlgressTime4", "")
        binding.ivRedPacket4.setOnClickListener {
            onClickItem4(clickItem4Time)
        }
        binding.tvRedPacket4.setOnClickListener {
            onClickItem4(clickItem4Time)
        }
        if (KvStore.getInstance().getBoolean("clicked4", false)) {
            binding.ivRedPacket4.setImageResource(R.mipmap.red_packet_item_icon_extracted)
            binding.tvRedPacket4.text = "已领取"
            binding.tvRedPacket4.background = null
        } else if (rewardPlayNumber >= 20 && (StringUtils.isBlankOrNull(clickItem4Time) || !DateUtils.isToday(
                clickItem4Time
            ))
        ) {
            binding.tvRedPacket4.text = ""
            binding.tvRedPacket4.background = ktxGetDrawable(context, R.mipmap.btn_get_bg)
            binding.ivRedPacket4.setImageResource(R.mipmap.red_packet_item_icon_can)
        } else {
            binding.ivRedPacket4.setImageResource(R.mipmap.red_packet_item_icon_can)
            binding.tvRedPacket4.text = "待领取"
            binding.tvRedPacket4.background = null
        }
    }

    /**
     * Nothing in construction calls this, so the tiers keep their layout defaults and have no
     * click handlers until a caller does. Resetting first lets the updates see flags already
     * cleared for a new day.
     */
    fun refresh() {
        resetClickedState()
        updateItem1()
        updateItem2()
        updateItem3()
        updateItem4()
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Stores the current time under both time keys and sets the flag, then refreshes so the tier
     * shows claimed at once. index should be 1 to 4; other values write keys this view never
     * reads.
     */
    fun setItemClick(index: Int) {
        KvStore.getInstance().putString("redPacketProlgressTime$index", DateUtils.currentTime())
        KvStore.getInstance().putString("clickItem$index", DateUtils.currentTime())
        KvStore.getInstance().putBoolean("clicked$index", true)
        refresh()
    }

    /**
     * A fun interface so a Kotlin lambda can be passed; position is the tier number 1 to 4.
     */
    fun interface ItemClickListener {
        fun onItemClick(position: Int)
    }

}

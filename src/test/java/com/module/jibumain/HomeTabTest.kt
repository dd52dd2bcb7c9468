/*
 * Robolectric tests of the home tab against the StandInServer. Each case hosts a fresh
 * JibuMainFragment in a new activity, drives it by clicks, and idles the main looper until the
 * view shows the expected state. The cases cover the reward button, the red-packet tiers, a
 * rebuilt view, and the wallet's withdrawals and history.
 */
package com.module.jibumain

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.inland.clibrary.bi.core.cache.saveRwardPlayNumber
import com.inland.clibrary.net.okcore.ApiRequestService
import androidx.recyclerview.widget.RecyclerView
import com.module.jibumain.widget.dialog.WalletDialog
import com.tornebex.cd.wxapi.WXEntryActivity
import com.utils.library.compose.widget.dialog.TipsDialog
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.entity.UserInfo
import com.utils.library.widget.dialogPop.ExtractListDialog
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testing.earnGold
import testing.openPacket
import testing.shown
import testing.host
import testing.serverPreview
import testing.idleUntil
import testing.onMain
import testing.startConfigured
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private lateinit var server: StandInServer
    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: JibuMainFragment

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        // Each case gets its own configured server, which stop shuts down again.
        server = startConfigured(app)
        // the signed-in user as this case's store has it, not as an earlier case left it
        UserInfoChangeDelegate.tryInitLoginInfo()
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = screen.get()
        fragment = JibuMainFragment()
        activity.host(fragment)
        // Waiting for the task layout means the fragment's view is built before any case runs.
        idleUntil { fragment.view?.findViewById<View>(R.id.task_layout) != null }
        // Clears the video delegate's last play time so that no earlier case's play carries over.
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
    }

    @After
    fun stop() {
        // the screen goes with its test, so nothing of it still hears the app's events in the next
        screen.pause().stop().destroy()
        server.stop()
    }

    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aRewardButtonPlaysAVideoShowsTheRewardAndRaisesTheBalance() {
        UserInfoChangeDelegate.getGoldsPreview()
        // Waits for the zero balance first, so the later change can only come from the reward.
        idleUntil { text(R.id.tv_gold_money) == "0" && text(R.id.tv_red_money) == "¥0.0" }
        fragment.requireView().findViewById<View>(R.id.btn_gold).performClick()
        idleUntil { fragment.childFragmentManager.shown<ReceiveRedPacketDialog>() != null }
        idleUntil { text(R.id.tv_gold_money) != "0" }
        // The cash label must equal ¥ followed by the server's totalCash as text.
        assertEquals("¥${serverPreview().totalCash}", text(R.id.tv_red_money))
    }

    @Test
    fun aTierNotYetReachedShowsItsTipAndAClaimedTierWaitsForTomorrow() {
        fragment.requireView().findViewById<View>(R.id.iv_red_packet1).performClick()
        idleUntil { activity.supportFragmentManager.shown<TipsDialog>() != null }
        // Before any rewarded video, the first tier answers with its not-yet-reached tip, passed
        // to TipsDialog under contentKey.
        assertEquals("请观看5个激励视频,即可提升今日收益率", activity.supportFragmentManager.shown<TipsDialog>()!!.arguments!!.getString("contentKey"))
        activity.supportFragmentManager.shown<TipsDialog>()!!.dismiss()

        onMain {
            val rewarded = ApiRequestService.INSTANCES.rewardedConnector
            // Five rewarded plays are reported, each with its own id; then the play count from
            // queryRewardAllow is saved locally through saveRwardPlayNumber.
            repeat(5) { rewarded.reportRewardedVideo(activity, 100.0, "", "adn", "played-$it") {} }
            rewarded.queryRewardAllow({ saveRwardPlayNumber(it.recordValue) })
        }
        fragment.requireView().findViewById<View>(R.id.iv_red_packet1).performClick()
        idleUntil { activity.supportFragmentManager.shown<ReceiveRedPacketDialog>()?.view != null }
        // Opens the packet and taps the give-up button; after that the tier's label must turn to
        // claimed.
        activity.supportFragmentManager.shown<ReceiveRedPacketDialog>()!!.apply { openPacket() }
            .requireView().findViewById<View>(R.id.txt_give_up).performClick()
        idleUntil { text(R.id.tv_red_packet1) == "已领取" }
        fragment.requireView().findViewById<View>(R.id.iv_red_packet1).performClick()
        idleUntil { activity.supportFragmentManager.shown<TipsDialog>() != null }
        // A third tap on the claimed tier brings the come-back-tomorrow tip instead.
        assertEquals("明日可再继续领取", activity.supportFragmentManager.shown<TipsDialog>()!!.arguments!!.getString("contentKey"))
    }

    @Test
    fun theTabsViewMadeAgainHasItsOwnHeader() {
        // the view goes and comes back, as on the way back from the back stack
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        idleUntil { fragment.view?.findViewById<View>(R.id.btn_gold) != null }
        // A tap in the new view must still open the reward dialog, so the header has to be bound
        // to this view and not the old one.
        fragment.requireView().findViewById<View>(R.id.btn_gold).performClick()
        idleUntil { fragment.childFragmentManager.shown<ReceiveRedPacketDialog>() != null }
    }

    /**
     * The first WalletDialog's view, or null when none is open or its view is gone.
     */
    private fun wallet() = activity.supportFragmentManager.fragments.filterIsInstance<WalletDialog>().firstOrNull()?.view

    /** Opens the wallet from the piggy bank, unless it is open, and taps its second row (the 0.3元 tier) once the rows are in. */
    private fun tapTheWalletsFirstTier(total: String) {
        if (wallet() == null) fragment.requireView().findViewById<View>(R.id.layout_cash_bank).performClick()
        val list = { wallet()?.findViewById<RecyclerView>(R.id.recyclerview_wallet) }
        // Four rows and the expected total mean the wallet has its server data.
        idleUntil { list()?.adapter?.itemCount == 4 && wallet()!!.findViewById<TextView>(R.id.total_txt).text == total }
        list()!!.run {
            // These give the list a size, so its rows are laid out and a holder exists for
            // position 1.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
            findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
    }

    @Test
    fun theWalletRefusesATierAboveTheBalance() {
        tapTheWalletsFirstTier(total = "0")
        // With a total of 0, the tap ends in the below-threshold toast.
        assertEquals("未到提现额度", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWalletWithdrawalShowsTheServersNewTotal() {
        // Unlike the sign-in case below, the user here already carries an openid.
        UserInfoChangeDelegate.saveLoginInfo(UserInfo(openid = "wx_test"))
        earnGold(ecpm = 2000, reqId = "w1")
        tapTheWalletsFirstTier(total = "4000")
        // 4000 points less the 0.3元 tier leaves 1000, so that tier costs 3000 points.
        idleUntil { wallet()!!.findViewById<TextView>(R.id.total_txt).text == "1000" }
    }

    @Test
    fun aSignInAskedForTwiceFromTheWalletWithdrawsOnce() {
        earnGold(ecpm = 2000, reqId = "w1")
        earnGold(ecpm = 2000, reqId = "w2")
        repeat(2) {
            // Both rounds tap the same tier and confirm the sign-in dialog, each followed by two
            // seconds of looper time.
            tapTheWalletsFirstTier(total = "8000")
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Starts WXEntryActivity with the earliest intent that the app launched.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup()
        idleUntil { wallet()!!.findViewById<TextView>(R.id.total_txt).text != "8000" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The two earnGold calls gave 8000; 5000 left means 3000 was taken once, not twice.
        assertEquals(5000, serverPreview().totalPoints)
    }

    @Test
    fun theWalletsEmptyHistoryClosesItselfWithoutItsAd() {
        fragment.requireView().findViewById<View>(R.id.layout_cash_bank).performClick()
        // Waits only for the wallet itself, not its rows, before opening the history.
        idleUntil { wallet() != null }
        wallet()!!.findViewById<View>(R.id.txt_extract_list).performClick()
        // The looper's clock stands still meanwhile, so the history's ad, due 100 ms after it opens,
        // is still waiting when the empty answer closes it.
        idleUntil(stepMillis = 0) { ShadowToast.getTextOfLatestToast() == "暂无记录" }
        assertEquals("暂无记录", ShadowToast.getTextOfLatestToast())
        // A second of looper time lets any delayed work run before the check that the history
        // dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is ExtractListDialog })
    }
}

/*
 * Robolectric tests of MineFragment against StandInServer cover signing in with the chat app, gold
 * withdrawals, the video reward and the mystery task's countdown. open() can save a login, then
 * hosts a fresh fragment, asks for a golds preview and waits for the balance to read 0.00元, so
 * every test starts from a loaded, empty balance. view(), text(), grid() and cell() look views up
 * in the fragment's current view, and cell() also waits for the grid's four items. earnGold and
 * onMain change server state directly, and a later getGoldsPreview refreshes the balance shown on
 * screen.
 */
package com.renrora.mine

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renrora.mine.dialog.MysteryDialog
import com.renrora.mine.dialog.RedPacketShortage
import com.renrora.mine.dialog.WithdrawSuccessDialog
import com.rp.una.net.KeyModel
import com.tornebex.cd.wxapi.WXEntryActivity
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.WithDrawRepository
import server.StandInServer
import testing.earnGold
import testing.shown
import testing.host
import testing.idleUntil
import testing.onMain
import testing.serverPreview
import testing.startConfigured
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    private lateinit var app: Application
    private lateinit var server: StandInServer
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: MineFragment

    @Before
    fun start() {
        app = ApplicationProvider.getApplicationContext()
        server = startConfigured(app)
    }

    @After
    fun stop() = server.stop()

    private fun open(signedIn: Boolean) {
        // Saving an openid before the fragment is created makes it start in the signed-in state.
        if (signedIn) UserInfoChangeDelegate.saveLoginInfo(UserInfo(openid = "wx_test"))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = MineFragment()
        activity.host(fragment)
        // Requests a fresh golds preview. The fragment shows the result once idleUntil runs the
        // looper.
        UserInfoChangeDelegate.getGoldsPreview()
        idleUntil { text(R.id.tv_real_money) == "0.00元" }
    }

    /**
     * Dialog fragments are shown through the activity's manager, so shown<T>() searches there.
     */
    private val dialogs get() = activity.supportFragmentManager

    private fun view(id: Int): View = fragment.requireView().findViewById<View>(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun grid() = view(R.id.dupe_withdraw_list) as RecyclerView

    /** The grid's cell at position, once the mystery cell and the three tiers are in. */
    private fun cell(position: Int): View {
        // Four items means the mystery cell at position 0 plus three tiers. The holder exists only
        // after layout, so that is waited for as well.
        idleUntil { grid().adapter!!.itemCount == 4 && grid().findViewHolderForAdapterPosition(position) != null }
        return grid().findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun signingInWithTheChatAppShowsTheSignedInUsersCard() {
        open(signedIn = false)
        // Tapping login shows an AlertDialog, and its positive button goes on to start
        // WXEntryActivity.
        view(R.id.btn_wx_login).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The captured intent is handed to WXEntryActivity, the way the chat app's reply would
        // arrive.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { view(R.id.main_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.wx_login_container).visibility)
        assertTrue(UserInfoChangeDelegate.getUserLoginInfo()!!.openid.isNotEmpty())
    }

    @Test
    fun aGoldWithdrawalAboveTheBalanceIsRefusedAndOneWithinItLowersTheBalance() {
        open(signedIn = true)
        // Position 1 is the first tier. With a 0.00元 balance the withdrawal is refused with
        // RedPacketShortage.
        cell(1).performClick()
        view(R.id.btn_dupe_with_draw).performClick()
        idleUntil { dialogs.shown<RedPacketShortage>() != null }
        dialogs.shown<RedPacketShortage>()!!.dismiss()

        // One earn at ecpm 2000 lifts the balance from 0.00元 to 0.40元 once the preview is
        // refreshed.
        earnGold(ecpm = 2000, reqId = "r1")
        UserInfoChangeDelegate.getGoldsPreview()
        idleUntil { text(R.id.tv_real_money) == "0.40元" }
        view(R.id.btn_dupe_with_draw).performClick()
        idleUntil { dialogs.shown<WithdrawSuccessDialog>() != null }
        // The first tier pays 0.3元, so the balance falls from 0.40元 to 0.10元.
        assertEquals("0.3元", dialogs.shown<WithdrawSuccessDialog>()!!.requireView().findViewById<TextView>(R.id.tv_with_draw_num).text)
        idleUntil { text(R.id.tv_real_money) == "0.10元" }
    }

    @Test
    fun aGoldWithdrawalPastThisHoursQuotaShowsItsToastAndNoSuccess() {
        open(signedIn = true)
        // Two earns at ecpm 2000 give 0.80元. The earlier withdrawal then leaves 0.50元, still
        // enough for the first tier, so any refusal can only come from the hourly quota.
        earnGold(ecpm = 2000, reqId = "r1")
        earnGold(ecpm = 2000, reqId = "r2")
        // this hour's gold withdrawal, made earlier
        onMain { WithDrawRepository.fetchDupeWithDraw({}, {}, KeyModel().of("taskId", 21)) }
        UserInfoChangeDelegate.getGoldsPreview()
        idleUntil { text(R.id.tv_real_money) == "0.50元" }
        cell(1).performClick()
        view(R.id.btn_dupe_with_draw).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "该时段提现额度已满，请下个整点再试" }
        // No success dialog may appear alongside the quota toast.
        assertNull(dialogs.shown<WithdrawSuccessDialog>())
    }

    @Test
    fun theVideoButtonShowsTheRedPacketAndTheServerBalanceRises() {
        // lastTime is cleared on the shared delegate before the fragment exists.
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
        open(signedIn = true)
        view(R.id.tv_real_video).performClick()
        // Allows 30 seconds of looper time for the video to play and the red packet to appear.
        idleUntil(30_000) { dialogs.shown<ReceiveRedPacketDialog>() != null }
        assertTrue(serverPreview().redEnvelopes > 0)
    }

    @Test
    fun aClaimedMysteryTaskCountsDownInItsCell() {
        open(signedIn = true)
        // Position 0 is the mystery cell. Withdrawing from it opens MysteryDialog instead of
        // paying out.
        cell(0).performClick()
        view(R.id.btn_dupe_with_draw).performClick()
        // Waits for the action button to show the claim-task text before tapping it.
        idleUntil { dialogs.shown<MysteryDialog>()?.view?.findViewById<TextView>(R.id.action_button)?.text == "领取任务" }
        dialogs.shown<MysteryDialog>()!!.requireView().findViewById<View>(R.id.action_button).performClick()
        // After the task is claimed, the cell shows a countdown that starts at 01:59.
        idleUntil { (cell(0).findViewById<TextView>(R.id.tv_task_explain).text).startsWith("01:59") }
        val before = cell(0).findViewById<TextView>(R.id.tv_task_explain).text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of looper time must change the text, which shows that the countdown ticks.
        assertNotEquals(before, cell(0).findViewById<TextView>(R.id.tv_task_explain).text.toString())
    }

    @Test
    fun turningTheScreenLetsTheOldMysteryDialogGo() {
        UserInfoChangeDelegate.saveLoginInfo(UserInfo(openid = "wx_test"))
        // Fetches the mystery task on the server first, so the dialog has a task to count down.
        onMain { WithDrawRepository.fetchMysteryTask(true, {}, {}) }
        val turning = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val old = MysteryDialog()
        // The dialog is shown on the first activity instance, and the test keeps references to
        // that dialog and its tip view.
        old.show(turning.get().supportFragmentManager, "MysteryDialog")
        idleUntil { old.view?.findViewById<TextView>(R.id.tip_three)?.text?.contains("01:59") == true }
        val tip = old.requireView().findViewById<TextView>(R.id.tip_three)
        // recreate destroys the first instance together with the dialog attached to it.
        turning.recreate()
        val before = tip.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds later the old tip's text must be unchanged, which shows nothing is still
        // writing to the old dialog.
        assertEquals(before, tip.text.toString())
        // Tears down the recreated activity so that its dialog and timers end with the test.
        turning.pause().stop().destroy()
    }
}

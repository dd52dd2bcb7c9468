/*
 * Drives the shared reward dialogs and the countdown ring through their real views under
 * Robolectric. Before each test the backend is started with ads built and config fetched, and a
 * bare FragmentActivity is made to host the dialogs. openRedPacket shows a ReceiveRedPacketDialog,
 * waits for its view and taps it open, and passes the dismissal arguments to the caller. The tests
 * then compare what the dialogs display with the balances serverPreview reads back from the
 * server.
 */
package com.utils.library.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.utils.library.R
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.entity.UserInfo
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.widget.dialogPop.WithdrawalsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testing.serverPreview
import testing.idleUntil
import testing.earnGold
import testing.openPacket
import testing.startConfigured
import java.time.Duration
import android.os.Looper
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        server = startConfigured(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // INSTANCES is shared by every test, so lastTime is set to 0 here, and again before the
        // doubling click below.
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
    }

    @After
    fun stop() = server.stop()

    private fun openRedPacket(onClosed: (Boolean, Int) -> Unit): ReceiveRedPacketDialog {
        val dialog = ReceiveRedPacketDialog()
        dialog.setDataCallback(null, object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
            override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) = onClosed(isTakeRedPacket, animationType)
        })
        // show only queues the dialog's transaction, so the looper has to run before the view
        // exists.
        dialog.show(activity.supportFragmentManager, "red")
        idleUntil { dialog.view != null }
        dialog.openPacket()
        return dialog
    }

    @Test
    fun theRedPacketFlowDoublesTheRewardOnTheServerAndCallsBack() {
        var closed: Pair<Boolean, Int>? = null
        val dialog = openRedPacket { taken, animation -> closed = taken to animation }
        val receive = dialog.requireView().findViewById<View>(R.id.state_receive)
        // Before the doubling the amount is a bare number; toInt would throw if it carried a plus
        // sign.
        val first = receive.findViewById<TextView>(R.id.tv_double_gold).text.toString().toInt()
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
        receive.findViewById<View>(R.id.btn_get).performClick()
        // The leading plus sign shows that the doubled amount has come back from the server.
        idleUntil { receive.findViewById<TextView>(R.id.tv_double_gold).text.startsWith("+") }
        val total = receive.findViewById<TextView>(R.id.tv_double_gold).text.removePrefix("+").toString().toInt()
        assertTrue(total > first)
        // A second tap on the same button closes the dialog, which must report taken as true and
        // animation type 1.
        receive.findViewById<View>(R.id.btn_get).performClick()
        idleUntil { closed != null }
        assertEquals(true to 1, closed)
        assertEquals(total, serverPreview().totalPoints)
    }

    @Test
    fun theWithdrawalsDialogRefusesBelowTheMinimumAndPaysOutAbove() {
        UserInfoChangeDelegate.saveLoginInfo(UserInfo(openid = "open-1"))
        var dialog = WithdrawalsDialog().also { it.show(activity.supportFragmentManager, "w") }
        // The test waits for the amount to load into tv_money before it taps.
        idleUntil { dialog.view?.findViewById<TextView>(R.id.tv_money)?.text?.isNotEmpty() == true }
        dialog.requireView().findViewById<View>(R.id.state_start).findViewById<View>(R.id.btn_get).performClick()
        // This is asserted with no idling after the click, so the refusal toast must be shown
        // within the click itself, while no gold has been earned yet.
        assertEquals("暂未达到提现额度", ShadowToast.getTextOfLatestToast())
        dialog.dismiss()

        // The test expects this one payout at ecpm 200 to make the new dialog show 0.4.
        earnGold(ecpm = 200, reqId = "big")
        dialog = WithdrawalsDialog().also { it.show(activity.supportFragmentManager, "w2") }
        idleUntil { dialog.view?.findViewById<TextView>(R.id.tv_money)?.text == "0.4" }
        dialog.requireView().findViewById<View>(R.id.state_start).findViewById<View>(R.id.btn_get).performClick()
        // The lambda reads dialog each time it is called, so it sees the second dialog and the
        // success view as it stands by then.
        val tip = { dialog.requireView().findViewById<View>(R.id.state_success).findViewById<TextView>(R.id.receive_tip) }
        idleUntil { tip().text.isNotEmpty() }
        // The amount that tv_money showed as 0.4 comes back in the success tip with two decimals.
        assertEquals("提现0.40元成功", tip().text)
        // After the payout the server holds no red envelopes for this user.
        assertEquals(0, serverPreview().redEnvelopes)
    }

    @Test
    fun theRingCountdownStartsAgainOnAResetAndReachesReadyAfterItsRings() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts the live
        // timer threads.
        val timers = { Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") } }
        val threads = timers()
        val view = CircleCountDownView(activity)
        assertEquals("the ring starts no thread", threads, timers())
        activity.setContentView(view)
        var ready = false
        view.setCountDownListener(object : CircleCountDownView.OnCountDownFinishListener {
            override fun onDelayReady() {
                ready = true
            }

            override fun countDownEachCircleFinished(canRepeatTime: Int, repeatTime: Int) {}
        })
        view.setCountDownTime(1)
        view.resume()
        // while the first ring runs
        view.reset()
        // Right after reset, the label in the first child must read 0/3.
        assertEquals("0/3", (view.getChildAt(0) as TextView).text)
        // Twenty one-second steps of the main looper's clock, 20 seconds in all, must let the
        // restarted rings finish and call onDelayReady.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(ready)
    }
}

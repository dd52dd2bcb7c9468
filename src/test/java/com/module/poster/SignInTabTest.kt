/*
 * Robolectric tests of the sign-in tab and the newcomer guide against the StandInServer, one
 * server per case. They check three things: signing in marks the day and reaches the server; the
 * guide's video ends in the red packet and records the guide as shown; and a recreated activity
 * starts no video from the old guide.
 */
package com.module.poster

import android.animation.ObjectAnimator
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.inland.clibrary.net.model.response.SignListResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.module.poster.adapter.SignListAdapter
import com.module.poster.ui.PosterFragment
import com.renrora.guide.GuideDialog
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog
import guide.GuideState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testing.host
import testing.idleUntil
import testing.onMain
import testing.startConfigured
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTabTest {
    private lateinit var server: StandInServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        // Each case gets its own configured server, and stop shuts it down.
        server = startConfigured(app)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Clears the video delegate's last play time so that no earlier play carries over.
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signingInOnTheClaimableDayChecksItAndRaisesTheDaysOnTheServer() {
        val fragment = PosterFragment()
        activity.host(fragment)
        val strip = { fragment.requireView().findViewById<RecyclerView>(R.id.header_recyclerview) }
        val status = { day: Int -> strip().findViewHolderForAdapterPosition(day)?.itemView?.findViewById<TextView>(R.id.tv_status)?.text?.toString() }
        // The strip has loaded once day 1 shows the claimable text; day 0 shows no status.
        idleUntil { status(1) == "待领取" }
        assertEquals("", status(0))
        // the claimable day shakes with one listener, however many frames it runs
        val adapter = (PosterFragment::class.java.getDeclaredField("signAdapter\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value
        val shake = SignListAdapter::class.java.getDeclaredField("rotationAnimator").apply { isAccessible = true }.get(adapter) as ObjectAnimator
        // A second of animation frames would pile up listeners if each frame added one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, shake.listeners.size)

        // Tapping day 0 signs in, and its status must change to the claimed text.
        strip().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { status(0) == "已领取" }
        var list: SignListResponse? = null
        // Asks the server directly: today must be checked in, with a total of one day.
        onMain { ApiRequestService.INSTANCES.signConnector.signList({ list = it }, {}) }
        assertTrue(list!!.todayCheckedIn)
        assertEquals(1, list!!.checkinDaysTotal)
    }

    @Test
    fun theGuideVideoEndsInTheRedPacketAndTheGuideIsRecordedAsShown() {
        // The guide starts out unseen, so the final check proves that this run recorded it.
        assertFalse(GuideState.isGuideShown())
        val guide = GuideDialog()
        guide.show(activity.supportFragmentManager, "GuideDialog")
        idleUntil { guide.view != null }
        guide.requireView().findViewById<View>(com.renrora.guide.R.id.center_reward).performClick()
        // Steps one and two of the guide's reward, tapped in order.
        guide.requireView().findViewById<View>(com.renrora.guide.R.id.center_reward_step_2).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("pop_red_packet_guide") is ReceiveRedPacketDialog }
        // The guide dismisses itself once the red packet is up.
        idleUntil { guide.dialog == null }
        assertTrue(GuideState.isGuideShown())
    }

    @Test
    fun turningTheScreenOnStepTwoStartsNoVideoFromTheOldGuide() {
        // A separate activity controller, so recreate acts only on this guide's host.
        val turning = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val guide = GuideDialog()
        guide.show(turning.get().supportFragmentManager, "GuideDialog")
        idleUntil { guide.view != null }
        guide.requireView().findViewById<View>(com.renrora.guide.R.id.center_reward).performClick()
        turning.recreate()
        // Five seconds cover any delay the old guide had posted before it was recreated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the old guide's delayed play would open the video's progress first
        assertTrue(ShadowDialog.getShownDialogs().none { it is SimpleCircleProgressDialog })
        // stop does not touch this controller, so the case destroys it itself.
        turning.pause().stop().destroy()
    }
}

/*
 * Tests LuckyDrawNewFragment, where spin() taps the reward button, prize() looks for a
 * ReceiveRedPacketDialog and lit() reads a cell's border colour. Each test starts StandInServer,
 * clears lastTime on the shared delegate and hosts a fresh fragment. The tests check three things:
 * a spin ends on a prize recorded by the server, no cell lights before that prize arrives, and
 * removing the fragment mid-spin shows no prize.
 */
package com.renrora.lucky

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.renrora.lucky.fragment.LuckyDrawNewFragment
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.host
import testing.serverPreview
import testing.idleUntil
import testing.startConfigured
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    private lateinit var server: StandInServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        server = startConfigured(app)
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.host(LuckyDrawNewFragment())
    }

    @After
    fun stop() = server.stop()

    private fun spin() = activity.findViewById<View>(R.id.lucky_reward_btn).performClick()

    /**
     * Returns null until the prize dialog has been added, so idleUntil can poll it without
     * throwing.
     */
    private fun prize() = activity.supportFragmentManager.fragments.filterIsInstance<ReceiveRedPacketDialog>().firstOrNull()

    /** Whether the spin has lit this cell, as advanceSpin marks it. */
    private fun lit(id: Int) =
        shadowOf(activity.findViewById<View>(id).background as GradientDrawable).strokeColor == Color.parseColor("#FF03D8")

    @Test
    fun aSpinAfterTheVideoStopsOnTheServersPrizeAndShowsIt() {
        spin()
        // Allows up to 30 seconds of looper time, since the video and the spin run on timers.
        idleUntil(30_000) { prize() != null }
        assertTrue(serverPreview().redEnvelopes > 0)
    }

    @Test
    fun theBoardStaysStillUntilTheServersPrizeIsIn() {
        spin()
        // set as the video is verified, in the step that also closes it
        idleUntil { PlayFadsVideoDelegate.isFinish }
        // At the moment the video is verified, the first cell must not be lit yet.
        assertFalse(lit(R.id.lucky_reward_1))
        idleUntil(30_000) { prize() != null }
    }

    @Test
    fun leavingDuringTheSpinShowsNoPrize() {
        spin()
        // Waits until the spin is under way, shown by the first cell being lit, before removing
        // the fragment.
        idleUntil(30_000) { lit(R.id.lucky_reward_1) }
        val draw = activity.supportFragmentManager.fragments.single { it is LuckyDrawNewFragment }
        activity.supportFragmentManager.beginTransaction().remove(draw).commitNow()
        // Runs ten seconds of pending timers after the removal, and none of them may add the prize
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(prize())
    }
}

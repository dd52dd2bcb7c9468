package com.renrora.lucky

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.renrora.lucky.fragment.LuckyDrawNewFragment
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testing.host
import testing.serverPreview
import testing.idleUntil
import testing.startConfigured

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

    private fun prize() = activity.supportFragmentManager.fragments.filterIsInstance<ReceiveRedPacketDialog>().firstOrNull()

    @Test
    fun aSpinAfterTheVideoStopsOnTheServersPrizeAndShowsIt() {
        spin()
        idleUntil(30_000) { prize() != null }
        assertTrue(serverPreview().redEnvelopes > 0)
    }
}

package com.renrora.csjvideo

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import org.junit.After
import org.junit.Assert.assertEquals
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
class VideoTabTest {
    private lateinit var server: StandInServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        server = startConfigured(ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.host(CSJVideoFragment())
    }

    @After
    fun stop() = server.stop()

    private fun feed() = activity.findViewById<ViewGroup>(com.synovan.draw.R.id.news_frame).getChildAt(0) as ViewPager2?

    private fun page(position: Int) =
        ((feed()!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView as TextView?)?.text

    @Test
    fun theTabHostsTheFeed() {
        idleUntil { feed() != null && page(0) != null }
        assertEquals("视频 1", page(0))
    }

    @Test
    fun aFullRingPlaysTheVideoAndShowsTheServersReward() {
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is ReceiveRedPacketDialog } }
        assertEquals(true, serverPreview().redEnvelopes > 0)
    }
}

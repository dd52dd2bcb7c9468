/*
 * Tests CSJVideoFragment hosted in a plain AppCompatActivity, running against StandInServer.
 * frame() finds news_frame, and feed() goes two levels into it to reach a ViewPager2. feed()
 * returns null until that hierarchy exists, so each test waits for a non-null adapter before
 * acting. The tests cover sizing and paging by drag, the feed coming back after the fragment's
 * view is destroyed and rebuilt, and the reward dialog after a long idle.
 */
package com.renrora.csjvideo

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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

    private fun frame() = activity.findViewById<ViewGroup>(com.synovan.draw.R.id.news_frame)

    /**
     * The nullable casts return null while news_frame or its first child has no child yet, instead
     * of throwing.
     */
    private fun feed() = (frame().getChildAt(0) as ViewGroup?)?.getChildAt(0) as ViewPager2?

    @Test
    fun theTabsFeedFillsItsPlaceAndPagesOnADrag() {
        idleUntil { feed()?.adapter != null }
        val place = frame().parent as View
        // The pager must fill the frame's parent exactly, with width and height compared as a
        // pair.
        assertEquals(place.width to place.height, feed()!!.width to feed()!!.height)
        val x = place.width / 2f
        // Takes window coordinates, because the events are dispatched to the decor view, which
        // works in window coordinates.
        val at = IntArray(2).also(place::getLocationInWindow)
        // The drag starts 80% of the way down the place, and each step moves up 6% of its height.
        // After 10 steps the finger is at 20%, an upward drag of 60% of the height.
        val y0 = at[1] + place.height * 0.8f
        val start = SystemClock.uptimeMillis()
        // All events share one downTime and are spaced 10 ms apart. Step 0 is the down, steps 1 to
        // 10 are moves, and step 10 is also the up.
        fun touch(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 10L, action, x, y0 - step * place.height * 0.06f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        // The upward drag must page forward to index 1.
        idleUntil { feed()!!.currentItem == 1 }
    }

    @Test
    fun theFeedComesBackWhenTheTabsViewIsMadeAgain() {
        idleUntil { feed()?.adapter != null }
        val tab = activity.supportFragmentManager.fragments.single { it is CSJVideoFragment }
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment itself stays. commitNow applies each step at once.
        activity.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        // The feed is found again through the new view, which shows it was rebuilt with an
        // adapter.
        idleUntil { feed()?.adapter != null }
    }

    @Test
    fun aFullRingPlaysTheVideoAndShowsTheServersReward() {
        // Forty one-second idles move the looper's clock forward 40 seconds. After that, idleUntil
        // waits up to 30 seconds more for the reward dialog.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is ReceiveRedPacketDialog } }
        // serverPreview reads the server's state. A positive redEnvelopes count shows the reward
        // was recorded there, not only displayed.
        assertEquals(true, serverPreview().redEnvelopes > 0)
    }
}

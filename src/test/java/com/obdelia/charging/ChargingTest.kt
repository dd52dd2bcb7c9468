/*
 * Robolectric tests drive PlancMainActivity and the screens it starts, checking page navigation,
 * the charge alert, the FAQ list and life-record check-ins. start() builds the activity with the
 * privacy, right and user URLs as intent extras and runs it through setup(). main() keeps only the
 * activity, and idle() advances the paused main looper so that posted and delayed work runs.
 * fromHome() taps a home-page button, checks which activity the tap started and builds that
 * activity from the captured intent, so each screen test begins from the intent the home page
 * actually made.
 */
package com.obdelia.charging

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.device.SoundPlayer
import app.faq.FaqCatalog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdelia.charging.ui.activity.PlancLifeRecordActivity
import com.obdelia.charging.ui.activity.PlancQuestionDetailActivity
import com.obdelia.charging.ui.activity.PlancWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargingTest {
    /**
     * The application context is used for shared preferences and sticky broadcasts, and its shadow
     * records the activities that were started.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * setup() moves the activity through create, start and resume. The controller is returned
     * rather than the activity so that a test can recreate it later.
     */
    private fun start() = Robolectric.buildActivity(PlancMainActivity::class.java, Intent(app, PlancMainActivity::class.java)
        .putExtra("privacy", "https://example.org/privacy").putExtra("right", "https://example.org/right")
        .putExtra("user", "https://example.org/user")).setup()

    private fun main() = start().get()

    /**
     * Moves the main looper's clock forward by millis, 100 ms by default, and runs every message
     * due in that window. Robolectric's paused looper otherwise leaves posted messages waiting.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theSectionOpensWithItsFourPagesAndTheMePageOpensThePolicy() {
        // The controller is kept, not only the activity, because the test recreates it further
        // down.
        val section = start()
        val pager = section.get().findViewById<ViewPager2>(com.tornebex.cd.R.id.main_view_pager)
        // The adapter holds four pages, so navigation_me is expected to move the pager to index 3,
        // the last of them.
        assertEquals(4, pager.adapter!!.itemCount)
        section.get().findViewById<BottomNavigationView>(com.tornebex.cd.R.id.nav_view).selectedItemId = com.tornebex.cd.R.id.navigation_me
        // Lets the work posted by the selection listener run before currentItem is read.
        idle()
        assertEquals(3, pager.currentItem)
        // made again, as on a rotation: the system makes the Me page again from its saved state
        val activity = section.recreate().get()
        idle()
        activity.findViewById<View>(com.tornebex.cd.R.id.privacy_layout).performClick()
        // nextStartedActivity pops the latest intent that the shadow application recorded.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(PlancWebViewActivity::class.java.name, web.component!!.className)
        // The URL that reaches the WebView screen is the privacy extra given in start(), and it is
        // still there after the recreation.
        assertEquals("https://example.org/privacy", web.getStringExtra("URL KEY"))
    }

    @Test
    fun aChargeReachingTheAlertLevelPlaysTheSoundAndPostsTheNotification() {
        // Writes item1 = true into planc_file before the activity exists, so any code that reads
        // it while starting up sees it set.
        app.getSharedPreferences("planc_file", Context.MODE_PRIVATE).edit().putBoolean("item1", true).apply()
        val activity = main()
        // The 2000 ms idle after setPage(1) lets the page's delayed start-up work run before the
        // battery broadcast arrives.
        activity.setPage(1)
        idle(2000)
        // The sticky broadcast reports a level of 80 on a scale of 100 while on AC power. 80/100
        // is 80 percent, the level named in the expected notification text.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        idle()
        // pool is a Kotlin lazy property whose backing field is pool$delegate. Reading that field
        // by reflection and taking its value yields the SoundPool, and creates it if it was not
        // made yet.
        val pool = SoundPlayer::class.java.getDeclaredField("pool\$delegate").apply { isAccessible = true }
            .get(SoundPlayer).let { (it as Lazy<*>).value as SoundPool }
        // Marks charg_success as loaded successfully on the shadow pool, which fires any
        // load-complete listener, before the test checks that the sound was played.
        shadowOf(pool).notifyResourceLoaded(com.tornebex.cd.R.raw.charg_success, true)
        assertTrue(shadowOf(pool).wasResourcePlayed(com.tornebex.cd.R.raw.charg_success))
        // allNotifications lists what the shadow NotificationManager received, and single() also
        // fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // android.text is the extras key under which Notification stores its content text.
        assertEquals("电池电量已达到80%，请停止充电", posted.single().extras.getString("android.text"))
    }

    /** Taps the home page's button and opens the screen it starts. */
    private fun <T : android.app.Activity> fromHome(button: Int, screen: Class<T>): T {
        // Each call builds a fresh PlancMainActivity. The assert below stops the test early if the
        // button started some other screen.
        main().findViewById<View>(button).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        // Building the screen from the captured intent keeps that intent's extras, as the real tap
        // would.
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    @Test
    fun theFaqListsTheCataloguesQuestionsOfEachTab() {
        val activity = fromHome(com.tornebex.cd.R.id.faq_button, PlancQuestionDetailActivity::class.java)
        val list = activity.findViewById<RecyclerView>(com.tornebex.cd.R.id.recyclerivew)
        // Tapping category_2 is expected to show the section at index 1 of
        // FaqCatalog.buildSections().
        activity.findViewById<View>(com.tornebex.cd.R.id.category_2).performClick()
        idle()
        // The expected count and first question are read from FaqCatalog itself, so edits to the
        // catalogue do not break the test.
        val second = FaqCatalog.buildSections()[1].entries
        assertEquals(second.size, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition(0) is null until the list has been laid out, which the
        // idle() above allows.
        assertEquals(second[0].question, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.tornebex.cd.R.id.tv_title).text)
    }

    @Test
    fun aLifeRecordCheckInIsKept() {
        var activity = fromHome(com.tornebex.cd.R.id.life_record_button, PlancLifeRecordActivity::class.java)
        // A single tap on the sleep icon records one check-in.
        activity.findViewById<View>(com.tornebex.cd.R.id.icon_sleep_paunch).performClick()
        assertEquals("您已打卡1天", activity.findViewById<TextView>(com.tornebex.cd.R.id.tv_sleep_days).text)
        // A second instance, built with no intent, has to read the check-in back from storage.
        // This shows the check-in was kept and not only held in the first instance.
        activity = Robolectric.buildActivity(PlancLifeRecordActivity::class.java).setup().get()
        assertEquals("您已打卡1天", activity.findViewById<TextView>(com.tornebex.cd.R.id.tv_sleep_days).text)
        // The icon is GONE on the new instance as well, so the checked-in state was restored along
        // with the count.
        assertEquals(View.GONE, activity.findViewById<View>(com.tornebex.cd.R.id.icon_sleep_paunch).visibility)
    }
}

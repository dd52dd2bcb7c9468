/*
 * Tests the app's start-up and its main shell: the SplashActivity consent dialog, the move to
 * MainActivity, the exit prompt on back presses, the container host for the envelope group, and
 * the splash ad after returning from the background. startBackend brings up StandInServer before
 * each test. consent() idles one second so the splash can add its dialog fragment tagged
 * "Dynamic", then returns that fragment's AlertDialog. The first test also checks that agreeing
 * once means a later splash skips consent.
 */
package com.tornebex.cd

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.module.jibumain.JibuMainFragment
import com.renrora.envelop_group.EnvelopGroupFragment
import com.tornebex.cd.ui.BackgroundSplashActivity
import com.tornebex.cd.ui.ContairFragmentActivity
import com.tornebex.cd.ui.MainActivity
import com.utils.library.delegate.ActivityJumpEvent
import com.tornebex.cd.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testing.idleUntil
import testing.startBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startBackend(app)
    }

    @After
    fun stop() = server.stop()

    private fun consent(splash: SplashActivity): AlertDialog {
        // The consent fragment is added only after a second of looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = splash.supportFragmentManager.findFragmentByTag("Dynamic") as DialogFragment
        return dialog.requireDialog() as AlertDialog
    }

    @Test
    fun agreeingOpensTheMainScreenOnItsHomeTabAndLaterStartsSkipTheConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        consent(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent in place so that nextStartedActivity can take it on the next
        // line.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing)
        // The main screen has four tabs and opens on index 0.
        assertEquals(4, main.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        idleUntil { main.supportFragmentManager.fragments.any { it is JibuMainFragment && it.isResumed } }

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second splash shows no consent and goes straight on to start MainActivity.
        assertNull(again.supportFragmentManager.findFragmentByTag("Dynamic"))
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun leavingTheSplashInItsFirstSecondShowsTheConsentWhenItComesBack() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is stopped before its one-second delay runs, so no consent fragment is added
        // while it is in the background.
        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(splash.get().supportFragmentManager.findFragmentByTag("Dynamic"))
        // On coming back the consent is shown, and consent() idles one more second before reading
        // it.
        splash.start().resume()
        assertTrue(consent(splash.get()).isShowing)
    }

    @Test
    fun decliningTheConsentFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        consent(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // idle() runs the work posted by the negative button.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun twoBacksInASecondAskBeforeLeaving() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first back press shows no AlertDialog, and a second press right after it shows the
        // exit prompt.
        main.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it is AlertDialog })
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(exit.isShowing)
    }

    @Test
    fun theShellOpensTheEnvelopGroupInItsHostAndJumpsToTheMeTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigating with the envelope event and a title starts ContairFragmentActivity, which is
        // built here from the captured intent.
        app.navigationOtherActivitys(main, ActivityJumpEvent.JumpEnvelopFragmentEvent, "红包群")
        val host = Robolectric.buildActivity(ContairFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().supportFragmentManager.findFragmentById(R.id.fl_contair) is EnvelopGroupFragment)
        // made again, as on a rotation: the page comes back once
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation there must be exactly one EnvelopGroupFragment, not a restored one plus
        // a freshly added one.
        assertEquals(1, host.get().supportFragmentManager.fragments.count { it is EnvelopGroupFragment })
        // jumpMeFragment moves the pager to index 3, the Me tab.
        main.jumpMeFragment(0)
        assertEquals(3, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun comingBackToTheForegroundShowsTheSplashAd() {
        // Robolectric does not create the manifest's providers; Android creates this one before the application starts
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tornebex.cd.androidx-startup")
        // MainActivity goes to the background and returns after one second. On its return it has
        // to start BackgroundSplashActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BackgroundSplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/*
 * Robolectric tests cover ad playback through PlayFadsVideoDelegate.INSTANCES and the FAds
 * interstitial, native, rewarded and splash entry points, each run against a StandInServer brought
 * up by startConfigured. start() runs before every test: it starts the server, builds a plain
 * FragmentActivity as host and zeroes the delegate's lastTime, and stop() shuts the server down
 * afterwards. Callbacks set local flags, and idleUntil runs the main looper until a condition
 * holds, so the assertions follow the asynchronous ad flow instead of fixed delays.
 */
package com.rallevio.tt

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.inland.clibrary.bi.core.cache.rewardPlayNumber
import com.inland.clibrary.bi.core.cache.saveTodyCanPlayReward
import com.rallevio.tt.interstitial.EventQueuePeeker
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsInterstitialFullListener
import com.rallevio.tt.ui.FAdsNative
import com.rallevio.tt.ui.FAdsRewardedVideo
import com.rallevio.tt.ui.FAdsRewardedVideoListener
import com.tornebex.cd.ui.BackgroundSplashActivity
import com.utils.library.delegate.PlayFadsVideoDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testing.startConfigured
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity
    /**
     * A single delegate instance serves every test, so state such as lastTime carries over between
     * tests unless it is reset.
     */
    private val delegate = PlayFadsVideoDelegate.INSTANCES

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        server = startConfigured(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Clears whatever the previous test's play left in lastTime on the shared delegate.
        delegate.lastTime = 0
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRewardedVideoIsRewardedReportedAndClosedWithItsEcpm() {
        var rewardedEcpm = -1.0
        var closed: List<Any>? = null
        // Only the callbacks this test needs are passed, and the rest keep their defaults.
        delegate.playRewardVideo(activity, onAdRewarded = { ecpm, _, _ -> rewardedEcpm = ecpm },
            onRewardedVideoAdClosed = { finished, ecpm, _, adn, reqId -> closed = listOf(finished, ecpm, adn, reqId) })
        // Waits for both the close and the reward, because they may arrive in either order.
        idleUntil { closed != null && rewardedEcpm > 0 }
        // The close callback must report finished as true, with the same ecpm that the reward
        // callback received.
        assertEquals(listOf(true, rewardedEcpm), closed!!.take(2))
        // The cached rewardPlayNumber has to reach 1 after a single play. It may be written after
        // the close callback, which is why there is a second wait.
        idleUntil { rewardPlayNumber == 1 }
    }

    @Test
    fun theShowWithoutAnActivityFailsToItsListener() {
        var failed = false
        // No activity is passed. failed is read without idling, so the failure callback must fire
        // synchronously inside show().
        FAdsRewardedVideo.show("", object : FAdsRewardedVideoListener {
            override fun onRewardedVideoAdShowFailed(message: String?) {
                failed = true
            }
            override fun onRewardedVideoAdClosed() {}
            override fun onRewardedVideoAdRewarded() {}
        })
        assertTrue(failed)
    }

    @Test
    fun aLoadFailureReachesTheFailureCallbackAndDismissesTheProgress() {
        // Both the primary queue and the backup queue are overridden before the play, since the
        // test expects the load to fail.
        EventQueuePeeker.setQueue("[\"\"]")
        EventQueuePeeker.setBackupQueue("[\"\"]")
        var failed = false
        delegate.playRewardVideo(activity, onRewardedVideoAdShowFailed = { failed = true })
        idleUntil { failed }
        // getLatestDialog is the progress dialog created during loading, and the failure path has
        // to leave it dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theDailyLimitRefusesAPlay() {
        // Writes the cached flag for today as false, so the play is refused by the daily limit.
        saveTodyCanPlayReward(false)
        var overLimit = false
        delegate.playRewardVideo(activity, overTimesListener = { overLimit = true })
        idleUntil { overLimit }
        // The refusal shows this toast and leaves no progress dialog up.
        assertEquals("今日观看次数已达上限", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anInterstitialShowsAndClosesAndANativeAdFillsItsContainer() {
        var closed = false
        FAdsInterstitialFull.show(activity, "interstitial", object : FAdsInterstitialFullListener {
            override fun onInterstitialAdShowFailed(message: String?) {}
            override fun onInterstitialAdClosed() {
                closed = true
            }
        })
        // Waiting for the dialog to show first means that a close without any show cannot pass the
        // test.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        idleUntil { closed }

        val container = RelativeLayout(activity)
        // The native ad reuses the same activity and must add exactly one child to the empty
        // container.
        FAdsNative().show(activity, "native", container)
        idleUntil { container.childCount == 1 }
    }

    @Test
    fun aSplashAdClosesBackToTheScreenUnderIt() {
        // setup() brings the splash to resumed. It must not finish at once, only later once its ad
        // is done.
        val splash = Robolectric.buildActivity(BackgroundSplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        idleUntil { splash.isFinishing }
    }
}

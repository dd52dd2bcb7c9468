/*
 * Checks that calling FAdsRewardedVideo.load while a show from the same activity is still pending
 * does not make the show report a failure. StandInServer is started before the test and stopped
 * after it, and the listener records showed and failed flags that idleUntil waits on.
 */
package com.rallevio.tt

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallevio.tt.ui.FAdsRewardedVideo
import com.rallevio.tt.ui.FAdsRewardedVideoListenerExtend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testing.idleUntil
import testing.startConfigured

/** On its own, as the ad cache must start empty: AdsTest's plays leave a preloaded video in it. */
@RunWith(RobolectricTestRunner::class)
class RewardedVideoPreloadTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startConfigured(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVideoShownWhileAPreloadRunsIsNotReportedAsFailed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var showed = false
        var failed = false
        // show is called before load, with the same empty placement argument, so the preload runs
        // while the show is still waiting.
        FAdsRewardedVideo.show(activity, "", object : FAdsRewardedVideoListenerExtend() {
            override fun onRewardedVideoAdShowed() {
                showed = true
            }

            override fun onRewardedVideoAdShowFailed(message: String?) {
                failed = true
            }
        })
        FAdsRewardedVideo.load(activity, "")
        idleUntil { showed }
        // This is checked only once showed is true, so a failure reported before or alongside the
        // show would be caught.
        assertFalse(failed)
    }
}

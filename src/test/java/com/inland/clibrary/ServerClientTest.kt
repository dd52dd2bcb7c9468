/*
 * Checks checkUserSafe's failure path against a backend that is started and at once stopped, so
 * every request fails.
 */
package com.inland.clibrary

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.inland.clibrary.net.okcore.ApiRequestService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.onMain
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class ServerClientTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val api = ApiRequestService.INSTANCES

    @Test
    fun aFailedUserCheckHonoursForceLogin() {
        startBackend(app).stop()
        var failed = ""
        var forced = ""
        // With the flag false, the fail callback runs. With the flag true, the force callback
        // runs, and the += would show a second failure as fail!.
        onMain { api.userConnector.checkUserSafe(app, 0, {}, { failed = "fail" }, false, { forced = "force" }) }
        onMain { api.userConnector.checkUserSafe(app, 0, {}, { failed += "!" }, true, { forced = "forced" }) }
        assertEquals("fail", failed)
        assertEquals("forced", forced)
    }
}

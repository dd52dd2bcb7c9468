package com.inland.clibrary

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.inland.clibrary.bi.core.cache.isNormalVariant
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.CheckUserSafeResponse
import com.inland.clibrary.net.model.response.ExtractRecordResponse
import com.inland.clibrary.net.model.response.SignListResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testing.serverPreview
import testing.idleUntil
import testing.onMain
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class ServerClientTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val api = ApiRequestService.INSTANCES
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startBackend(app)
    }

    @After
    fun stop() = server.stop()

    private fun signList(): SignListResponse {
        var list: SignListResponse? = null
        onMain { api.signConnector.signList({ list = it }, {}) }
        return list!!
    }

    private fun reward(ecpm: Int, reqId: String): BubbleResponse? {
        var bubble: BubbleResponse? = null
        onMain { api.bubbleConnector.takeBubble(null, ecpm, "adn", reqId, true, true, { bubble = it }, {}) }
        return bubble
    }

    @Test
    fun signInChangesTheSignListAndASecondOneIsRefused() {
        val before = signList()
        assertFalse(before.todayCheckedIn)
        var signed = false
        var error: String? = null
        onMain { api.signConnector.signIn(before.pointsInfo.id, { signed = true }, { error = it }) }
        assertTrue(signed)
        val after = signList()
        assertTrue(after.todayCheckedIn)
        assertEquals(before.checkinDaysTotal + 1, after.checkinDaysTotal)

        onMain { api.signConnector.signIn(after.pointsInfo.id, { }, { error = it }) }
        assertEquals("今天已经签到过了", error)
    }

    @Test
    fun aRewardRaisesThePreviewOncePerAdView() {
        val bubble = reward(100, "req-1")!!
        val preview = serverPreview()
        assertEquals(bubble.pointsBubble.falsePoints, preview.totalPoints)
        assertEquals(bubble.pointsBubble.points, preview.redEnvelopes)
        assertNull("the same ad view pays once", reward(100, "req-1"))
        assertEquals(preview, serverPreview())
    }

    @Test
    fun withdrawalBelowTheMinimumIsRefusedAndOneAboveEmptiesTheCashIntoTheHistory() {
        var error: String? = null
        onMain { api.cashConnector.withdraw("open-1", {}, { error = it }) }
        assertEquals("满0.3元即可提现", error)

        reward(200, "req-2")
        val cash = serverPreview().totalCash
        var paid: String? = null
        onMain { api.cashConnector.withdraw("open-1", { paid = it.cash }, {}) }
        assertEquals(String.format("%.2f", cash), paid)
        assertEquals(0, serverPreview().redEnvelopes)
        var history: List<ExtractRecordResponse> = emptyList()
        onMain { api.cashConnector.fetchExtractCashHistory({ history = it }, {}) }
        assertEquals(listOf(paid), history.map { it.cash })
    }

    @Test
    fun configAndUserCheckGoThroughTheUserConnectorAndAFailedCheckHonoursForceLogin() {
        var configured = false
        api.userConnector.fetchConfig(false, app, { configured = true }, {})
        idleUntil { configured }
        assertTrue(isNormalVariant())

        var checked: CheckUserSafeResponse? = null
        onMain { api.userConnector.checkUserSafe(app, 1, { checked = it }, {}, false, {}) }
        assertEquals(1, checked!!.blackType)

        server.stop()
        var failed = ""
        var forced = ""
        onMain { api.userConnector.checkUserSafe(app, 0, {}, { failed = "fail" }, false, { forced = "force" }) }
        onMain { api.userConnector.checkUserSafe(app, 0, {}, { failed += "!" }, true, { forced = "forced" }) }
        assertEquals("fail", failed)
        assertEquals("forced", forced)
    }
}

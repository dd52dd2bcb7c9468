/*
 * One ApiRequestService holds one instance of each connector, so state such as CashConnector's
 * bonus is shared by every caller that goes through INSTANCES. Each connector method is a suspend
 * call into serverCall with a method name and its params. Callers choose the coroutine, and
 * serverCall does the IO and returns the callbacks on the main thread.
 */
package com.inland.clibrary.net.okcore

import androidx.fragment.app.FragmentActivity
import api.CashConnector
import app.brirelor.ToastUtils
import com.google.gson.reflect.TypeToken
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.NoticeResponse
import com.inland.clibrary.net.model.response.RewardAllowResponse
import com.inland.clibrary.net.model.response.SignInResponse
import com.inland.clibrary.net.model.response.SignListResponse
import login.GoldsConnector
import login.UserSafetyChecker

/**
 * The server calls, grouped by what they are about. Every callback runs on the main thread.
 */
class ApiRequestService private constructor() {
    /**
     * Each connector is created with the singleton and never replaced, so observers of
     * cashConnector see refreshes that bubbleConnector triggers.
     */
    val signConnector = SignConnector()
    val userConnector = UserSafetyChecker()
    val goldsConnector = GoldsConnector()
    val cashConnector = CashConnector()
    val bubbleConnector = BubbleConnector()
    val rewardedConnector = RewardedConnector()
    val otherConnector = OtherConnector()

    companion object {
        // JvmField exposes INSTANCES to Java as a static field.
        @JvmField
        val INSTANCES = ApiRequestService()
    }
}

/** The 7-day check-in. */
class SignConnector {
    suspend fun signList(onSuccess: (SignListResponse) -> Unit, onError: (String) -> Unit) =
        serverCall("points.checkin.list", emptyMap(), SignListResponse::class.java, onSuccess) { onError(it.error) }

    /**
     * Makes the same call as signList under another name.
     */
    suspend fun requestSignList(onSuccess: (SignListResponse) -> Unit, onError: (String) -> Unit) =
        signList(onSuccess, onError)

    /** signId is the id of today's check-in from the sign list. */
    suspend fun signIn(signId: Long, onSuccess: (SignInResponse) -> Unit, onError: (String) -> Unit) =
        serverCall("points.checkin.sign", mapOf("signId" to signId), SignInResponse::class.java, onSuccess) {
            onError(it.error)
        }
}

/**
 * The reward after a rewarded video, worked out by the server from the ad's eCPM; a reqId counts
 * once. The four names are one call; their flags are for the caller's display.
 */
class BubbleConnector {
    private suspend fun claim(taskId: Long?, ecpm: Int, adn: String, reqId: String,
                              onSuccess: (BubbleResponse) -> Unit, onError: (String) -> Unit) {
        // The keys match the server's parameter names. ecpm is sent as an Int here, while
        // reportRewardedVideo sends it as a Double.
        val params = mapOf("taskId" to taskId, "ecpm" to ecpm, "adn" to adn, "reqId" to reqId)
        // onSuccess runs before the refresh, so the caller sees the claim before the piggy bank's
        // new total arrives. A failed claim triggers no refresh.
        serverCall("points.bubble.take", params, BubbleResponse::class.java, { response: BubbleResponse ->
            onSuccess(response)
            // the piggy bank grows with each reward
            ApiRequestService.INSTANCES.cashConnector.refreshBonus()
        }) { onError(it.error) }
    }

    suspend fun takeBubble(taskId: Long? = null, ecpm: Int, adn: String, reqId: String, ignoreTaskId: Boolean,
                           ignoreEcpm: Boolean, onSuccess: (BubbleResponse) -> Unit, onError: (String) -> Unit) =
        claim(taskId, ecpm, adn, reqId, onSuccess, onError)

    suspend fun fetchBubble(taskId: Long? = null, ecpm: Int, adn: String, reqId: String, showLoading: Boolean,
                            showError: Boolean, success: (BubbleResponse) -> Unit, error: (String) -> Unit) =
        claim(taskId, ecpm, adn, reqId, success, error)

    suspend fun loadBubble(taskId: Long? = null, ecpm: Int, adn: String, reqId: String, showMask: Boolean,
                           showPaying: Boolean, onSuccess: (BubbleResponse) -> Unit, onFailure: (String) -> Unit) =
        claim(taskId, ecpm, adn, reqId, onSuccess, onFailure)

    suspend fun requestBubble(taskId: Long? = null, ecpm: Int, adn: String, reqId: String, showError: Boolean,
                              needHeart: Boolean, onResponseCallback: (BubbleResponse) -> Unit, onError: (String) -> Unit) =
        claim(taskId, ecpm, adn, reqId, onResponseCallback, onError)
}

/** Today's rewarded videos. */
class RewardedConnector {
    /** Counts one watched video; blockBack runs once the server has counted it. */
    suspend fun reportRewardedVideo(activity: FragmentActivity, ecpm: Double, androidId: String, adn: String,
                                    reqId: String, blockBack: () -> Unit) =
        serverCall("points.reward.video.report",
            mapOf("ecpm" to ecpm, "androidId" to androidId, "adn" to adn, "reqId" to reqId),
            RewardAllowResponse::class.java, { _: RewardAllowResponse -> blockBack() }) {
            // A refusal shows the error text in a toast over activity, and blockBack does not run.
            // serverCall calls this on the main thread, where a toast can be shown.
            ToastUtils.showToast(activity, it.error)
        }

    /**
     * onError defaults to a no-op, so callers may ignore refusals.
     */
    suspend fun queryRewardAllow(onSuccess: (RewardAllowResponse) -> Unit, onError: (String) -> Unit = {}) =
        serverCall("points.reward.video.allow", emptyMap(), RewardAllowResponse::class.java, onSuccess) {
            onError(it.error)
        }
}

class OtherConnector {
    suspend fun getNoticeList(onSuccess: (List<NoticeResponse>) -> Unit, onError: (String) -> Unit) =
        serverCall("app.notice.list", emptyMap(), object : TypeToken<List<NoticeResponse>>() {}.type, onSuccess) {
            onError(it.error)
        }
}

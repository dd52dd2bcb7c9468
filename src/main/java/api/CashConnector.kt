/*
 * Wraps the cash-related server methods so that callers pass callbacks instead of using ApiClient
 * directly. The piggy-bank total is the one piece of shared state. refreshBonus writes it into
 * bonus, and observe registers an observer and then starts a refresh. BubbleConnector also calls
 * refreshBonus after each reward it claims. The other calls are suspend functions that the caller
 * runs in its own scope, and serverCall returns every callback on the main thread.
 */
package api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.inland.clibrary.net.model.response.BonusShowResponse
import com.inland.clibrary.net.model.response.CashListResponse
import com.inland.clibrary.net.model.response.ExtractRecordResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.model.response.WithDrawlsResponse
import com.inland.clibrary.net.okcore.serverCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Cash: the piggy bank, the wallet's gold-to-cash tiers, withdrawals and their history.
 */
class CashConnector {
    /**
     * Only the main thread writes this value, because serverCall runs the success callback there,
     * and setValue requires the main thread.
     */
    private val bonus = MutableLiveData<BonusShowResponse>()
    /**
     * Each launch starts on Main, and serverCall moves the blocking request to IO. SupervisorJob
     * keeps one failed refresh from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The observer gets the piggy bank's total now and after every change while owner is active. */
    fun observe(owner: LifecycleOwner, observer: (BonusShowResponse) -> Unit) {
        bonus.observe(owner) { observer(it) }
        // Every observe call refreshes, so a second observer triggers another request. If a value
        // is already held, it reaches the new observer first.
        refreshBonus()
    }

    fun subscribe(owner: LifecycleOwner, observer: (BonusShowResponse) -> Unit) = observe(owner, observer)

    fun refreshBonus() {
        scope.launch {
            // A failure is dropped, so bonus keeps its last value, or stays empty if none has
            // arrived yet.
            serverCall("points.bonus.show", emptyMap(), BonusShowResponse::class.java,
                { response: BonusShowResponse -> bonus.value = response }) {}
        }
    }

    suspend fun getCashList(onSuccess: (CashListResponse) -> Unit, onError: (String) -> Unit) =
        serverCall("points.cash.task.list", emptyMap(), CashListResponse::class.java, onSuccess) { onError(it.error) }

    /** Turns a tier's gold into cash; a refusal gives the server's code and message. */
    suspend fun extractCash(taskId: Long, onSuccess: (PointsPrivewResponse) -> Unit, onError: (code: Int, msg: String) -> Unit) =
        serverCall("points.cash.extract", mapOf("taskId" to taskId), PointsPrivewResponse::class.java, onSuccess) {
            onError(it.code, it.error)
        }

    /** Pays all red-envelope cash out to the chat-app account openId. */
    suspend fun withdraw(openId: String?, onSuccess: (WithDrawlsResponse) -> Unit, onError: (String) -> Unit) =
        serverCall("points.cash.withdraw.all", mapOf("openId" to openId), WithDrawlsResponse::class.java, onSuccess) {
            onError(it.error)
        }

    /** The user's withdrawals, newest first. */
    suspend fun fetchExtractCashHistory(onSuccess: (List<ExtractRecordResponse>) -> Unit, onError: (String) -> Unit) =
        serverCall("points.withdraw.record", emptyMap(), object : TypeToken<List<ExtractRecordResponse>>() {}.type,
            onSuccess) { onError(it.error) }
}

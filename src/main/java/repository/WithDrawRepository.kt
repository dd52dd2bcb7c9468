/*
 * Withdrawal requests for the Me tab. The gold-tier list goes to WithdrawRepository's singleton.
 * Everything else goes through request, which posts the body's params under a method name, parses
 * the answer as the given class and reduces a failure to its error text.
 */
package repository

import com.inland.clibrary.net.okcore.serverCall
import com.renrora.mine.entity.DupeWithDrawResultEntity
import com.renrora.mine.entity.MysteryTask
import com.renrora.mine.entity.RealWithdrawListEntity
import com.renrora.withdraw.entity.WithDrawListInfo
import com.renrora.withdraw.entity.WithDrawResultEntity
import com.rp.una.net.KeyModel
import withdraw.WithdrawRepository

/**
 * The Me tab's withdrawals: gold tiers (the list and its withdrawal are WithdrawRepository's
 * calls), red-envelope tiers and the mystery task.
 */
object WithDrawRepository {

    /**
     * Calls straight through, so the answer comes from WithdrawRepository unchanged.
     */
    suspend fun fetchWithDrawList(success: (WithDrawListInfo) -> Unit, error: (String) -> Unit) =
        WithdrawRepository.getInstance().fetchWithdrawList(success, error)

    /** body carries method, weixinId and taskId; an empty cash means this hour's quota is used up. */
    suspend fun fetchDupeWithDraw(success: (DupeWithDrawResultEntity) -> Unit, error: (String) -> Unit, body: KeyModel) =
        request("points.cash.withdraw.task.v2", DupeWithDrawResultEntity::class.java, body, success, error)

    /**
     * Sends a fresh KeyModel with nothing added, so the list takes no arguments.
     */
    suspend fun fetchRealWithDrawList(success: (RealWithdrawListEntity) -> Unit, error: (String) -> Unit) =
        request("points.red.withdraw.list", RealWithdrawListEntity::class.java, KeyModel(), success, error)

    /**
     * The chosen red-envelope tier is sent as taskId.
     */
    suspend fun fetchWithDraw(taskId: Int, success: (WithDrawResultEntity) -> Unit, error: (String) -> Unit) =
        request("points.red.withdraw", WithDrawResultEntity::class.java, KeyModel().of("taskId", taskId), success, error)

    /** With claim, the task's time starts now. */
    suspend fun fetchMysteryTask(claim: Boolean, success: (MysteryTask) -> Unit, error: (String) -> Unit) =
        request("points.mystery.task", MysteryTask::class.java, KeyModel().of("claim", claim), success, error)

    /** body carries the device id (did); the answer's cash is empty unless the task was done in time. */
    suspend fun fetchMysteryWithdraw(body: KeyModel, success: (MysteryTask) -> Unit, error: (String) -> Unit) =
        request("points.mystery.withdraw", MysteryTask::class.java, body, success, error)

    /**
     * The class argument sets what serverCall parses the answer into. Here, and in
     * fetchMysteryWithdraw, body comes before the callbacks, but fetchDupeWithDraw takes it last.
     */
    private suspend fun <T> request(method: String, clazz: Class<T>, body: KeyModel, success: (T) -> Unit,
                                    error: (String) -> Unit) =
        serverCall(method, body.params, clazz, success) { error(it.error) }
}

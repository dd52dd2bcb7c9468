/*
 * Shared repository running two network requests, the withdraw list and a WeChat cash withdrawal,
 * and turning each result into success or error callbacks. Both suspend until the flow finishes,
 * so call them from a coroutine.
 */
package withdraw

import com.renrora.withdraw.entity.WithDrawListInfo
import com.renrora.withdraw.entity.WithDrawResultEntity
import com.inland.clibrary.bi.core.cache.getCacheWxOpenId
import com.inland.clibrary.net.okcore.catchError
import com.inland.clibrary.net.okcore.okhttpFlowRequest
import com.rp.una.net.KeyModel

/**
 * The constructor is private, so the instance comes from getInstance().
 */
class WithdrawRepository private constructor() {

    private val listTaskKey = "points.withdraw.task.v2"
    private val cashTaskKey = "points.cash.withdraw.task.v2"

    // 获取提现列表
    suspend fun fetchWithdrawList(
        onSuccess: (WithDrawListInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        okhttpFlowRequest(listTaskKey, WithDrawListInfo::class.java) { error ->
            onError(error.error)
        }.catchError {
            // A thrown exception with no message is reported as an empty string.
            onError(message.orEmpty())
        }.collect { onSuccess(it) }
    }

    // 发起微信提现
    suspend fun fetchWithdrawResult(
        taskId: Int,
        onSuccess: (WithDrawResultEntity) -> Unit,
        onError: (String) -> Unit
    ) {
        // The open id is read from the cache on each call.
        okhttpFlowRequest(
            cashTaskKey,
            WithDrawResultEntity::class.java,
            KeyModel().of("method", "WECHAT")
                .of("taskId", taskId)
                .of("weixinId", getCacheWxOpenId())
        ) { error ->
            onError(error.error)
        }.catchError {
            onError(message.orEmpty())
        }.collect { onSuccess(it) }
    }

    companion object {
        /**
         * lazy builds the instance on first access, synchronized by default, so all callers share
         * it.
         */
        private val lazyInstance by lazy { WithdrawRepository() }

        fun getInstance() = lazyInstance
    }
}

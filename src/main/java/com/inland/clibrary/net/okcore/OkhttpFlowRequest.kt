/*
 * Two ways to run one ApiClient request off the main thread: okhttpFlowRequest returns it as a
 * cold flow, and serverCall runs callbacks on the main thread.
 */
package com.inland.clibrary.net.okcore

import com.rp.una.RxError
import com.rp.una.net.KeyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * One server call as a flow: it emits the answer's data once, or hands a refusal or a transport
 * failure to errorBlock and completes empty. Both run in the collector's context.
 */
fun <T> okhttpFlowRequest(
    method: String,
    clazz: Class<T>,
    keyModel: KeyModel = KeyModel(),
    errorBlock: (RxError) -> Unit
): Flow<T> = flow {
    val result = withContext(Dispatchers.IO) {
        // runCatching turns every failure, from the transport or the server, into a Result, so
        // nothing is thrown out of withContext.
        runCatching { ApiClient.request<T>(method, keyModel.params, clazz) }
    }
    // emit runs after withContext returns, in the collector's context, which a flow requires of
    // emit.
    result.fold({ emit(it) }, { errorBlock(ApiException.toRxError(it)) })
}

/** Catches what the flow or its collector throws, with the throwable as the block's receiver. */
fun <T> Flow<T>.catchError(block: Throwable.() -> Unit): Flow<T> = catch { it.block() }

/**
 * The connectors' form of a call: success or fail runs on the main thread, fail with the server's
 * message.
 */
internal suspend fun <T> serverCall(
    method: String,
    params: Map<String, Any?>,
    type: Type,
    success: (T) -> Unit,
    fail: (RxError) -> Unit
) {
    val result = withContext(Dispatchers.IO) { runCatching { ApiClient.request<T>(method, params, type) } }
    // The request has finished before this switch, so the callbacks never block the main thread.
    withContext(Dispatchers.Main) { result.fold(success) { fail(ApiException.toRxError(it)) } }
}

/*
 * Sends start-up requests through ApiClient. with() sets up the client when given a context and
 * returns a new builder. The setters must come before init, because init reads forceLogin and
 * loginParams at the moment it is called. Both init and env go through launch, which runs the call
 * on Dispatchers.IO inside runCatching. The result then goes to success, or is mapped by
 * ApiException.toRxError and goes to failed, on a scope shared by all instances.
 */
package com.rp.una

import android.content.Context
import com.inland.clibrary.net.okcore.ApiClient
import com.inland.clibrary.net.okcore.ApiException
import com.rp.una.net.KeyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Start-up requests: the app's config with its login, and the raw environment checks. Requests run
 * off the main thread; every callback comes back on it.
 */
class RxInit private constructor() {

    private var forceLogin = false
    private var loginParams: MutableMap<String, Any?> = mutableMapOf()

    fun setForceLogin(forceLogin: Boolean): RxInit {
        this.forceLogin = forceLogin
        return this
    }

    fun setLoginParams(params: MutableMap<String, Any?>): RxInit {
        loginParams = params
        return this
    }

    /** Fetches the config, logging in with the login parameters when there are any. */
    fun <T> init(callback: RxModelCallback<T>, clazz: Class<T>) {
        // forceLogin is added first, so a login parameter with that same key overwrites it in
        // place.
        val keyModel = KeyModel().of("forceLogin", forceLogin)
        loginParams.forEach { (key, value) -> keyModel.of(key, value) }
        launch({ ApiClient.request<T>(CONFIG_METHOD, keyModel.params, clazz) },
            { callback.success(it) }, { callback.failed(it) })
    }

    /** A request whose data the caller reads as text. */
    fun env(method: String, keyModel: KeyModel, callback: RxCallback) {
        // The numeric code reaches RxCallback as text, so 500 becomes "500".
        launch({ ApiClient.requestText(method, keyModel.params) },
            { callback.success(it) }, { callback.failed(it.code.toString(), it.error) })
    }

    private fun <T> launch(call: () -> T, success: (T) -> Unit, failed: (RxError) -> Unit) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { runCatching(call) }
            result.fold(success) { failed(ApiException.toRxError(it)) }
        }
    }

    companion object {
        private const val CONFIG_METHOD = "app.config"
        /**
         * SupervisorJob keeps one failed request from cancelling the others on this shared scope.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        @JvmStatic
        fun with(context: Context?): RxInit {
            context?.let { ApiClient.init(it) }
            return RxInit()
        }
    }
}

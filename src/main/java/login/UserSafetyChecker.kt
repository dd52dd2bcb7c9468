/*
 * Runs three server-backed steps of the login flow: a device safety check, a user-quality layering
 * check and a configuration fetch that doubles as the login request. Each step reports through
 * caller-supplied callbacks instead of return values. The safety check is a suspend function that
 * must be called from a coroutine, while layering starts its own coroutine on the activity's
 * lifecycle scope after LoginHelper's callback fires. Layering and configuration write their
 * results into the shared cache (user level, source, variant, Android id), so later code reads
 * these values from the cache rather than from this class.
 */
package login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brirelor.DeviceIdStore
import app.brirelor.Logger
import utils.LoginHelper
import utils.isBlankOrNull
import utils.isNotBlankOrNull
import com.inland.clibrary.bi.NetTractEventObject
import com.inland.clibrary.bi.core.cache.cacheWxOpenId
import com.inland.clibrary.bi.core.cache.packageName
import com.inland.clibrary.bi.core.cache.saveAndroidId
import com.inland.clibrary.bi.core.cache.saveSource
import com.inland.clibrary.bi.core.cache.saveUserLevel
import com.inland.clibrary.bi.core.cache.saveVariant
import com.inland.clibrary.bi.core.cache.userLevel
import com.inland.clibrary.net.model.response.CheckUserSafeResponse
import com.inland.clibrary.net.model.response.ConfigResponse
import com.inland.clibrary.net.model.response.UserQualityTypeResponse
import com.inland.clibrary.net.okcore.catchError
import com.inland.clibrary.net.okcore.okhttpFlowRequest
import com.mdid.iidentifier.utils.BiDevice
import com.rp.una.RxError
import com.rp.una.RxInit
import com.rp.una.RxModelCallback
import com.rp.una.net.KeyModel
import model.UserQualityLevel

class UserSafetyChecker {

    suspend fun checkUserSafe(
        context: Context,
        environment: Int,
        onSuccess: suspend (CheckUserSafeResponse) -> Unit,
        onFail: (String) -> Unit,
        forceLogin: Boolean,
        onForceFail: (String) -> Unit,
    ) {
        // The request identifies the device by Android id plus the cached package name, and passes
        // the caller's environment value through unchanged.
        val androidId = BiDevice.getAndroidId(context)
        val keyModel = KeyModel.create()
            .of("androidId", androidId)
            .of("packageName", packageName)
            .of("environment", environment)
        // Request errors go to onForceFail when forceLogin is set and to onFail otherwise, so
        // callers can handle a failed forced login separately.
        okhttpFlowRequest(
            "app.user.behavior.check",
            CheckUserSafeResponse::class.java,
            keyModel = keyModel,
            errorBlock = {
                if (forceLogin) {
                    onForceFail(it.error)
                } else {
                    onFail(it.error)
                }
            }
        )
            .catchError {
            }
            .collect { data ->
                NetTractEventObject.tractEventMap("user_ban", mapOf("state" to data.interName))
                // The ban-state tracking event is sent before onSuccess, so it is recorded even if
                // the caller's handler throws.
                onSuccess(data)
            }

    }

    /**
     * 分层功能
     * @param successful 通过分层后回调
     * @param failError 请求失败或用户等级为 BLACK 时回调
     * @param forceLogin 是否强制登录，强制登录时不带 did
     */
    fun startLayered(
        context: FragmentActivity,
        successful: () -> Unit = {},
        failError: () -> Unit = {},
        forceLogin: Boolean = false,
    ) {
        // Emits the start event first, so every layering attempt is tracked before login and the
        // request begin.
        NetTractEventObject.generalTractState("Layered_interface","开始")
        LoginHelper.loginWithCallback(context) {
            // repeatOnLifecycle keeps the request running only while the activity is at least
            // CREATED and cancels it when the activity falls below that state.
            context.lifecycleScope.launchWhenCreated {
                context.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // 强制登录时不带 did
                    val keyModel = if (forceLogin) {
                        // An empty KeyModel sends no parameters at all, whereas the normal path
                        // sends only the stored did.
                        KeyModel()
                    } else {
                        KeyModel.create().of("did", DeviceIdStore.getDid())
                    }

                    okhttpFlowRequest(
                        "points.limit.layered",
                        UserQualityTypeResponse::class.java,
                        keyModel = keyModel,
                        errorBlock = {
                            Logger.debug(it.error)
                            failError()
                        },

                        ).catchError {

                    }.collect {
                        Logger.debug(it.toString())
                        // userLevel is read back from the cache, so it must be saved here before
                        // the tracking and BLACK checks below.
                        saveUserLevel(it.userQualityType)
                        // HIGH, MIDDLE and LOW map to A, B and C, and any other level, BLACK
                        // included, maps to D. For example, a response of LOW is tracked as C and
                        // then calls successful.
                        NetTractEventObject.generalTractState("Layered_interface", 
                            when {
                                userLevel == UserQualityLevel.HIGH.name -> "A"
                                userLevel == UserQualityLevel.MIDDLE.name -> "B"
                                userLevel == UserQualityLevel.LOW.name -> "C"
                                else -> "D"
                            }
                        )
                        // Only BLACK is rejected; the check compares the stored level string with
                        // the enum name.
                        if(userLevel == UserQualityLevel.BLACK.name){
                            failError()
                        } else {
                            successful()
                        }
                        
                    }
                }
            }
        }
    }

    /**
     * 基础流程获取配置
     * @param forceLogin 是否强制登录
     * @param successful 成功回调
     * @param failError 失败回调
     */
    fun fetchConfig(forceLogin: Boolean, context: Context?, successful: () -> Unit, failError: (String) -> Unit) {
        // 有缓存的 openId 时带上登录参数
        RxInit.with(context)
            .setForceLogin(forceLogin)
            .setLoginParams(mutableMapOf<String, Any?>().apply {
                // The map stays empty unless a non-blank WeChat openId is cached, so a first login
                // sends no loginId or loginType.
                if (!cacheWxOpenId.isNotBlankOrNull()) return@apply
                put("loginId", cacheWxOpenId)
                put("loginType", if (cacheWxOpenId.isBlankOrNull()) "" else "WECHAT")
            })
            .init(
                object : RxModelCallback<ConfigResponse> {
                    override fun success(dataModel: ConfigResponse) {
                        Logger.debug("Configmodel====$dataModel")
                        // Source, variant and Android id are cached before successful runs, so the
                        // callback can already read them.
                        saveSource(dataModel.track)
                        saveVariant(dataModel.variant)
                        saveAndroidId(BiDevice.getAndroidId(context))
                        successful()
                    }

                    override fun failed(error: RxError) {
                        // The same error text that is logged is handed to failError.
                        Logger.debug("errorCofig====${error.error}")
                        failError(error.error)
                    }
                }, ConfigResponse::class.java
            )
    }

    /**
     * Behaves exactly like fetchConfig with the same arguments, so login and configuration loading
     * share a single request.
     */
    fun requestLogin(forceLogin: Boolean, context: Context?, successful: () -> Unit, failError: (String) -> Unit) =
        fetchConfig(forceLogin, context, successful, failError)
}

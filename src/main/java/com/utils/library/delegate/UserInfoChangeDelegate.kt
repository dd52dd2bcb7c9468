/*
 * Holds the logged-in user and the latest cash/points preview, persists user data in the key-value
 * store, and pushes preview results to listeners. getGoldsPreview fetches on the main dispatcher,
 * saves lastResult and tells forced listeners at once. Ordinary listeners hear of it only when
 * handNotify runs and the result is new to them. Saving login info posts true on the WX_LOGIN_KEY
 * channel.
 */
package com.utils.library.delegate

import common.EventBus
import app.brirelor.KvStore
import app.brirelor.Logger
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.inland.clibrary.net.okcore.GsonSingle
import com.utils.library.entity.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import login.GoldsConnector

/**
 * 用户相关信息的变化代理
 */
object UserInfoChangeDelegate {

    private const val LOGIN_INFO_JSON = "LOGIN_INFO_JSON" //用户信息的json数据

    private const val TOTAL_LOOK_VIDEO_COUNT = "TOTAL_LOOK_VIDEO_COUNT" //观看视频总次数

    const val WX_LOGIN_KEY = "WX_LOGIN"

    internal val goldsConnector: GoldsConnector = ApiRequestService.INSTANCES.goldsConnector //用户金钱信息查询连接器

    private val listeners = mutableListOf<UserInfoChangeListener>() //监听器

    private var lastNotifyResponse: PointsPrivewResponse? = null //最近一次的通知响应
    internal var lastResult: PointsPrivewResponse? = null //最近一次的响应
    private var readUserInfo: UserInfo? = null //当前登录用户信息
    private fun getLoginInfoJson(): String =
        KvStore.lazyInstance.getString(LOGIN_INFO_JSON, "")

    private fun setLoginInfoJson(value: String) =
        KvStore.lazyInstance.putString(LOGIN_INFO_JSON, value)

    /**
     * Starts from 0 when nothing is stored, so the first call stores 1.
     */
    fun addLookVideoCount() = setTotalLookVideoCount(getTotalLookVideoCount() + 1)

    fun addUserInfoChangeListener(isForceNotify: Boolean,listener: UserInfoChangeListener) {
        if (isForceNotify){
            forceNotifyListeners.add(listener)
        }else {
            listeners.add(listener)
        }
        // Any listener, forced or not, gets the cached preview immediately if one exists.
        lastResult?.let {
            listener.onUserInfoChange(it)
        }
    }

    internal var forceNotifyListeners = mutableListOf<UserInfoChangeListener>() //强制通知监听器

    /**
     * 获取总数据，包含金钱
     */
    fun getGoldsPreview(success: () -> Unit = {}, failError: (String) -> Unit = {}) {
        GlobalScope.launch(Dispatchers.Main) {
            goldsConnector.fetchGoldsPreview({
                Logger.debug("用户金钱信息：cash:" + "" + it.totalCash + ":points:" + it.totalPoints)
                // Cached before notifying, so listeners added from inside a callback also get this
                // result replayed.
                lastResult = it
                forceNotifyListeners.forEach { listener ->
                    listener.onUserInfoChange(it)
                }
                success()
            }, { failError(it) })
        }
    }

    /**
     * 获取总观看视频次数
     */
    fun getTotalLookVideoCount() = KvStore.lazyInstance.getInt(TOTAL_LOOK_VIDEO_COUNT, 0)


    fun getUserLoginInfo(): UserInfo? {
        if (readUserInfo == null) {
            tryInitLoginInfo()
        }
        return readUserInfo
    }

    /**
     * 处理通知
     */
    fun handNotify() {
        // Also returns when both are null. After one fetch and one handNotify, a second call with
        // no new fetch does nothing.
        if (lastNotifyResponse == lastResult){
            return
        }
        listeners.forEach { listener ->
            lastResult?.let {
                // Set only inside the loop, so with no ordinary listeners the result stays
                // unmarked and a later call retries.
                lastNotifyResponse = it
                listener.onUserInfoChange(it)
            }
        }
    }

    fun removeInfoChangeListener(listener: UserInfoChangeListener) {
        // Removes the listener whichever way it was added.
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
        // Removing an absent listener leaves the list unchanged.
        forceNotifyListeners.remove(listener)
    }

    fun saveLoginInfo(loginInfo: UserInfo) {
        // JSON is stored before the in-memory copy so tryInitLoginInfo restores the same user
        // later.
        setLoginInfoJson(GsonSingle.getInstance().toJson(loginInfo))
        readUserInfo = loginInfo
        EventBus.getInstance().getChannel<Boolean>(UserInfoChangeDelegate.WX_LOGIN_KEY)
            .postValue(true)
    }

    /**
     * 设置总观看视频次数
     */
    fun setTotalLookVideoCount(value: Int) =
        KvStore.lazyInstance.putInt(TOTAL_LOOK_VIDEO_COUNT, value)

    fun tryInitLoginInfo() {
        Logger.debug("tryInitLoginInfo==" + getLoginInfoJson())
        // An empty stored string means no saved user, giving null.
        readUserInfo =
            if (getLoginInfoJson().isNotEmpty()) GsonSingle.getInstance()
                .fromJson(getLoginInfoJson(), UserInfo::class.java) else null
    }

    fun wxIsLogin(): Boolean {
        // Logged in needs both a saved user and a non-empty openid.
        return (getUserLoginInfo() != null && getUserLoginInfo()!!.openid.isNotEmpty())
    }


}

/*
 * Sets sInstance first, then MMKV and ApiClient, then the activity tracker, then the subclass
 * hooks onCreated and initPager, and last the consent check on KvStore's SP_PRIVACY_AGREE.
 * delayInitConfig is the only path to initialiseSdk, initAds and initAdClick.
 */
package com.utils.library.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.brirelor.KvStore
import com.inland.clibrary.net.okcore.ApiClient
import com.tencent.mmkv.MMKV

/**
 * The application base: it opens the key-value store and the server client first, keeps track of
 * the activity in front, and runs the SDK and ad set-up only once the user has agreed to the
 * privacy terms (at start when agreed before, else through delayInitConfig).
 */
abstract class CBApplication : Application() {

    companion object {
        /**
         * It is set first in onCreate, so reading it before Application.onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sInstance: CBApplication

        @JvmStatic
        fun instance(): CBApplication = sInstance
    }

    /** The resumed activity, or the last one resumed while it still lives. */
    var adsActivity: Activity? = null
        private set

    val debugLog: Boolean
        get() = debugAnble()

    private var sdkInitialised = false

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        MMKV.initialize(this)
        ApiClient.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                adsActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // It clears only when the destroyed activity is the one held, so destroying a
                // background activity keeps the resumed one.
                if (adsActivity === activity) adsActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        onCreated()
        initPager()
        // This runs after the hooks, so subclass set-up in onCreated and initPager always comes
        // before the SDK calls.
        if (KvStore.instance.getBoolean("SP_PRIVACY_AGREE")) delayInitConfig()
    }

    /** The set-up that waits for consent; it runs once. */
    fun delayInitConfig() {
        if (sdkInitialised) return
        // The flag is set before the calls, so any later call returns early even if set-up throws.
        sdkInitialised = true
        initialiseSdk()
        initAds()
        initAdClick()
    }

    open fun onCreated() {}

    open fun initPager() {}

    abstract fun versionName(): String

    open fun debugAnble(): Boolean = false

    open fun initAdClick() {}

    open fun initialiseSdk() {}

    open fun initAds() {}
}

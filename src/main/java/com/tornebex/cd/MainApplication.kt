/*
 * Shows BackgroundSplashActivity each time the process returns to the foreground after having been
 * in the background, using process-wide lifecycle events. It also starts the SDKs and the FAds ad
 * setup, and turns ActivityJumpEvent values into activity launches. onCreate registers this object
 * as a process lifecycle observer. ON_STOP then clears isFirstStart, and every later ON_START
 * starts the splash. Navigation sends fragment events to ContairFragmentActivity by fragment class
 * name, and sends the mine event to a tab of MainActivity.
 */
package com.tornebex.cd

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.brirelor.ChannelUtils
import com.renrora.envelop_group.EnvelopGroupFragment
import com.renrora.lucky.fragment.LuckyDrawNewFragment
import com.rallevio.tt.ui.FAds
import com.utils.library.application.CBApplication
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.delegate.ActivityNavigationDelegate
import com.utils.library.ui.FadsWebFragment
import com.tornebex.cd.ui.BackgroundSplashActivity
import com.tornebex.cd.ui.ContairFragmentActivity
import com.tornebex.cd.ui.MainActivity
import com.tornebex.cd.ui.SplashActivity
import init.SdkInitializer
import sdk.Sdk

class MainApplication : CBApplication(), ActivityNavigationDelegate, LifecycleObserver {

    companion object {
        /**
         * Hands back the base class's shared instance() typed as CBApplication, so callers needing
         * MainApplication members must cast.
         */
        fun getApplication(): CBApplication {
            return CBApplication.instance();
        }
    }

    override fun onCreate() {
        super.onCreate()
        // ProcessLifecycleOwner reports ON_START when the first activity of the process starts and
        // ON_STOP after the last one stops, so switching between activities inside the app
        // triggers neither.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreated() {

    }

    override fun initPager() {

    }

    override fun versionName(): String {
        return "1.0.2"
    }

    override fun debugAnble(): Boolean {
        return false
    }

    /**
     * True only until the first ON_STOP. Nothing in this class sets it back to true, so every
     * ON_START after that shows the splash.
     */
    private var isFirstStart = true
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // This starts BackgroundSplashActivity on ON_START only while isFirstStart is false.
        // The flag starts as true, so the first start shows none; going to the background clears it.
        if (!isFirstStart) {
            // 应用回到前台，触发展示开屏
            isFirstStart = false
            // The application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            startActivity(Intent(this, BackgroundSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        isFirstStart = false
    }

    override fun initAdClick() {
    }

    override fun initialiseSdk() {
        // Base setup runs first, then Sdk.attach, then SdkInitializer.initSdk, in that fixed
        // order.
        super.initialiseSdk()
        Sdk.attach(this)
        SdkInitializer.initSdk(this)
    }

    override fun initAds() {
        try {
            // Any exception thrown while building is caught and printed, so a failed ad setup does
            // not stop the application from starting.
            FAds.Builder(this@MainApplication)
                .setAds("YOUR_ADS_ID")//广告标识串
                .setChannel(ChannelUtils.getChannel(this@MainApplication))//渠道号
                .setLog(debugLog)
                .setMultiProcess(false)
                .setEnterActivity(SplashActivity::class.java)
                .build()
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun navigationOtherActivitys(
        context: Context?,
        activityJumpEvent: ActivityJumpEvent,
        title: String
    ) {
        // ActivityJumpEvent types not listed here do nothing. The title is used only by the
        // fragment cases.
        when (activityJumpEvent){
            is ActivityJumpEvent.JumpEnvelopFragmentEvent -> {
                // A null context falls back to the application. The fragment's simple class name
                // is what ContairFragmentActivity receives to pick the page.
                ContairFragmentActivity.Launcher.start(context?: this, EnvelopGroupFragment::class.java.simpleName, title)
            }
            is ActivityJumpEvent.JumpLuckyDrawNewFragmentEvent -> {
                ContairFragmentActivity.Launcher.start(context?: this, LuckyDrawNewFragment::class.java.simpleName, title)
            }
            is ActivityJumpEvent.JumpFadsWebViewFragmentEvent -> {
                ContairFragmentActivity.Launcher.start(context?: this, FadsWebFragment::class.java.simpleName, title)
            }
            is ActivityJumpEvent.JumpMineFragmentEvent -> {
                // Opens MainActivity with tab index 3 and passes the event's type on under
                // CLICK_TYPE.
                val tabIntent = Intent(this, MainActivity::class.java)
                tabIntent.putExtra("TAB_INDEX_KEY", 3)
                tabIntent.putExtra("CLICK_TYPE", activityJumpEvent.type)
                // Also true when context is null, since the application then starts the activity
                // and needs a new task.
                if (context !is Activity) tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (context?: this).startActivity(tabIntent)
            }
            else -> {
            }
        }
    }
    /**
     * Only delegates to the superclass.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}

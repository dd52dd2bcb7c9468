/*
 * Shows a rewarded video ad through one shared delegate, throttling repeat requests and arming a
 * 10-second timeout that most listener callbacks cancel. playRewardVideo checks the cached daily
 * allowance, shows a progress dialog and passes a listener to FAdsRewardedVideo.show. That
 * listener stores reward results in the companion fields, reports the reward to the server and
 * refreshes the cached allowance. onRewardedVideoAdClosed reads those companion fields, so
 * playRewardVideo resets isFinish and both eCPM values before each show. reLoadReward loads a
 * fresh ad after a failed show.
 */
package com.utils.library.delegate

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brirelor.KvStore
import app.brirelor.Logger
import app.brirelor.ToastUtils
import com.inland.clibrary.bi.core.cache.getCacheAndroidId
import com.inland.clibrary.bi.core.cache.getCacheCanPlayReward
import com.inland.clibrary.bi.core.cache.isNormalVariant
import com.inland.clibrary.bi.core.cache.saveRwardPlayNumber
import com.inland.clibrary.bi.core.cache.saveTodyCanPlayReward
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsRewardedVideo
import com.rallevio.tt.ui.FAdsRewardedVideoListenerExtend
import com.utils.library.application.CBApplication
import com.utils.library.utils.CheckEnvScene
import com.utils.library.utils.checkEnv
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.ktxKillAppDialog

/**
 * The private constructor leaves INSTANCES as the only way to get an instance, so throttle time,
 * handler and timeout callback are shared by all callers.
 */
class PlayFadsVideoDelegate private constructor() {

    companion object {
         /**
          * Set to true only in the normal-variant reward path, so a close without a reward reports
          * false.
          */
         var isFinish = false
         var lastEcpm = 0.0
         /**
          * Filled by onAdLoad during a show and handed to the close callback as nextEcomp.
          */
         var nextEcpm = 0.0
         /**
          * lastAdn and lastReqId are not reset per play, so a close after an unrewarded play still
          * carries the previous reward's values.
          */
         var lastAdn = ""
         var lastReqId = ""

        /**
         * SYNCHRONIZED makes a single instance even if the first access comes from several
         * threads.
         */
        val INSTANCES: PlayFadsVideoDelegate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayFadsVideoDelegate()
        }
    }

    /**
     * Time of the last accepted request in milliseconds; starting at 0 lets the first call
     * through.
     */
    var lastTime: Long = 0

    /**
     * Rejected calls leave lastTime unchanged, so the 1500 ms window counts from the last accepted
     * call: last 10000 and now 11400 gives 1400, which is rejected, while 11600 is accepted.
     */
    private fun checkThrottleClick(context: Context?, action: () -> Unit) {

        // 获取当前时间
        val currentTime = System.currentTimeMillis()

        // 判断当前点击时间与上次点击时间之差
        if (currentTime - lastTime > 1500) {
            // 设置上次点击时间为当前时间
            lastTime = currentTime

            // 执行点击事件
            action()
        } else {
            if (context != null) {
                // 显示“请勿频繁操作”的Toast信息
                ToastUtils.showToast(context, "请勿频繁操作")
            }
        }
    }
    /**
     * Bound to the main looper so the timeout callback runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Each play replaces this, so only the latest caller's timeout callback can fire.
     */
    var timeOutCallBack:()->Unit =  {}

    /**
     * Reads timeOutCallBack when it fires, not when it is posted.
     */
    private val timeOutRunnable = Runnable {
        Logger.debug("timeOutRunnable")
        timeOutCallBack.invoke()
    }


    /**
     * Raises the stored count by one up to a cap of 4: 3 becomes 4, and 4 stays 4.
     */
    private fun saveRewardNumber(){
        var count = KvStore.getInstance().getInt("REWARD_PLAY_NUM_COUNT", 0)
        if (count < 4) {
            count++
            KvStore.getInstance().putInt("REWARD_PLAY_NUM_COUNT", count)
        }
    }

    fun playRewardVideo(
        activity: FragmentActivity?,
        overTimesListener: (() -> Unit) = { },
        onAdRewarded: (ecpm: Double, adn: String, reqId: String) -> Unit = { _, _, _ -> },
        onRewardedVideoAdClosed: (isRewardPlayFinish: Boolean, ecmp: Double, nextEcomp: Double, adn: String, reqId: String) -> Unit = { _, _, _, _, _ -> },
        onRewardedVideoAdShowFailed: () -> Unit = {},
        onRewardedVideoAdShowed: () -> Unit = {},
        dissatisfactionCallBack: () -> Unit = {},
        timeOutCallBack: () -> Unit = {}
    ){
        this.timeOutCallBack = timeOutCallBack
        // Removing first keeps one pending timeout, so a second call restarts the 10-second
        // window.
        mHandler.removeCallbacks(timeOutRunnable)
        // The timeout is armed before the null-activity and throttle checks, so it is also pending
        // for calls that show nothing.
        mHandler.postDelayed(timeOutRunnable,10000L)
        activity?.let {
            checkThrottleClick(it) {
                val dialog = it.getShowSimpleDialogProgress()
                dialog.show()
                // Reset before showing, so the close callback reports this play's result.
                isFinish = false
                lastEcpm = 0.0
                nextEcpm = 0.0
                it.lifecycleScope.launchWhenCreated {
                    // At CREATED the block keeps running until the activity is destroyed, which
                    // cancels it.
                    it.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // Cached flag, refreshed by saveTodyCanPlayReward after each reported
                        // reward.
                        if (getCacheCanPlayReward()) {
                            FAdsRewardedVideo.show(it, "",object :
                                FAdsRewardedVideoListenerExtend() {

                                // Only code 1 shows a dialog; for other codes no caller callback
                                // is invoked.
                                override fun onAdFailed(code: Int, message: String) {
                                    super.onAdFailed(code, message)
                                    mHandler.removeCallbacks(timeOutRunnable)
                                    dialog.dismiss()
                                    // 1: 用户涉嫌跳过广告
                                    if (code == 1) {
                                        it.ktxKillAppDialog("识别到您涉嫌跳过广告，请文明游戏；")
                                    }
                                }

                                override fun onAdLoad(ecpm: Double) {
                                    super.onAdLoad(ecpm)
                                    nextEcpm = ecpm
                                }

                                override fun onAdRewarded(
                                    ecpm: Double,
                                    adn: String,
                                    reqId: String
                                ) {
                                    super.onAdRewarded(ecpm, adn, reqId)
                                    mHandler.removeCallbacks(timeOutRunnable)
                                    // The interstitial is shown on the application's adsActivity
                                    // when it is non-null, not on the activity that asked for the
                                    // reward.
                                    with(CBApplication.sInstance.adsActivity){
                                        this?.let { ac ->
                                            FAdsInterstitialFull.show(ac, "YOUR_INTERSTITIAL_AD_ID",null)
                                        }
                                    }

                                    //观看完成之后调用BI接口 进行打点,判断今日是否可以继续观看视频
                                    if (isNormalVariant()) {
                                        // Companion fields are set only in this branch, so in
                                        // other variants the close callback sees isFinish false.
                                        isFinish = true
                                        lastEcpm = ecpm
                                        lastAdn = adn
                                        lastReqId = reqId
                                        saveRewardNumber()
                                        // Reporting runs inside the checkEnv callback, so the
                                        // caller's onAdRewarded fires only after that callback and
                                        // the server report's blockBack both run.
                                        it.checkEnv(true, scene = CheckEnvScene.ACTIVITY) {
                                            it.lifecycleScope.launchWhenCreated {
                                                it.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                                    ApiRequestService.INSTANCES.rewardedConnector.reportRewardedVideo(
                                                        it,
                                                        ecpm,
                                                        getCacheAndroidId(),
                                                        adn,
                                                        reqId,
                                                        blockBack = {
                                                            onAdRewarded.invoke(ecpm, adn, reqId)
                                                            // 更新今日可观看次数
                                                            it.lifecycleScope.launchWhenCreated {
                                                                it.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                                                    ApiRequestService.INSTANCES.rewardedConnector.queryRewardAllow({
                                                                        saveRwardPlayNumber(it.recordValue)
                                                                        saveTodyCanPlayReward(it.allow)
                                                                    })
                                                                }
                                                            }
                                                        })
                                                }
                                            }
                                        }
                                    } else {
                                        // In other variants nothing is reported and no reward
                                        // callback is invoked.
                                        it.ktxKillAppDialog()
                                    }
                                    // Runs in both variant branches.
                                    UserInfoChangeDelegate.addLookVideoCount()
                                }

                                override fun onRewardedVideoAdClosed() {
                                    mHandler.removeCallbacks(timeOutRunnable)
                                    // Does not dismiss the dialog; that already happened in
                                    // onRewardedVideoAdShowed.
                                    onRewardedVideoAdClosed.invoke(isFinish, lastEcpm, nextEcpm, lastAdn, lastReqId)
                                }

                                override fun onRewardedVideoAdShowFailed(message: String) {
                                    mHandler.removeCallbacks(timeOutRunnable)
                                    dialog.dismiss()

                                    // Loads another ad with no-op callbacks before telling the
                                    // caller that the show failed.
                                    reLoadReward(it)
                                    onRewardedVideoAdShowFailed.invoke()
                                }

                                override fun onRewardedVideoAdShowed() {
                                    super.onRewardedVideoAdShowed()
                                    mHandler.removeCallbacks(timeOutRunnable)
                                    dialog.dismiss()
                                    onRewardedVideoAdShowed.invoke()
                                }
                            })
                        }else{
                            // The pending timeout is not removed here, so timeOutCallBack still
                            // fires 10 seconds after the call.
                            dialog.dismiss()
                            ToastUtils.showToast(it,"今日观看次数已达上限")
                            overTimesListener.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads an ad without showing it; adLoad receives the loaded eCPM, and finish runs only if
     * this listener gets onRewardedVideoAdShowFailed.
     */
    fun reLoadReward(activity:FragmentActivity, finish:()->Unit = {},adLoad:(Double)-> Unit = {}){
        FAdsRewardedVideo.load(activity, "", object : FAdsRewardedVideoListenerExtend() {
            override fun onAdLoad(ecpm: Double) {
                super.onAdLoad(ecpm)
                adLoad.invoke(ecpm)
            }

            override fun onRewardedVideoAdShowFailed(message: String) {
                super.onRewardedVideoAdShowFailed(message)
                finish.invoke()
            }
        })
    }

}

/*
 * Loads, caches and shows rewarded video ads through GMMediationAdSdk, rotating through a
 * persisted list of ad unit ids. init seeds the rotation queue in EventQueuePeeker. load() and
 * show() check the network, the ad switches and the context, then wait for the SDK config before
 * initLoad copies the persisted queues into static fields. The preload path asks for one id per
 * callback and fills a cache of ready ads until a count cap is reached or there have been as many
 * attempts as ids. The show path plays the head cached ad, or loads and shows at once when none is
 * ready; each show or show failure removes the used id from the cache, starts a refill and writes
 * the queues back to EventQueuePeeker.
 */
package com.rallevio.tt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.rallevio.tt.interstitial.AbstractRewardAdListener;
import com.rallevio.tt.interstitial.EventQueuePeeker;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventRequest;
import com.rallevio.tt.bi.wz.FAdsEventLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

import app.util.Logger;
import app.util.NetworkUtil;
import app.util.StorageUtil;
import app.util.AppFlags;
import app.util.AdConfig;

/**
 * 激励视频广告
 */
public class FAdsRewardedVideo {
    /**
     * Rotation order of ad unit ids, refreshed from EventQueuePeeker on each initLoad; the head is
     * the next id to request and moves to the tail after each request.
     */
    private static ArrayBlockingQueue<String> M_REWARDED;
    /**
     * Ids whose ads have loaded and wait to be shown, head first; it is mirrored to
     * EventQueuePeeker's backup queue after each change so isReady can read it.
     */
    private static ArrayBlockingQueue<String> M_REWARDED_ALREADY;
    /**
     * Loaded ad objects keyed by ad unit id; an id is put here when its preload succeeds and
     * removed when its ad is shown or fails to show.
     */
    private static ConcurrentHashMap<String, GMRewardAd> loadedAds = new ConcurrentHashMap<>();
    /**
     * Kept so onDestroy can unregister it; only the most recent callback registered by
     * loadWhenConfigLoaded is held.
     */
    private static GMSettingConfigCallback mSettingConfigCallback;
    /**
     * Cache cap from EventQueuePeeker.getCount(); once the cache queue holds this many ids,
     * preloading stops. At 0 the cap test in preLoad is always met.
     */
    private static int mMax = 0;
    /**
     * Load attempts, successes and failures alike, in the current preload round; preLoad resets it
     * and the callbacks compare it with the rotation queue size.
     */
    private static AtomicInteger mNum = new AtomicInteger(0);
    /**
     * True while a preload round runs, so a second preLoad call backs off instead of starting a
     * parallel chain; it is cleared only when a preLoadAds callback ends the round.
     */
    private static AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Last ad created or shown, destroyed by onDestroy.
     */
    private static GMRewardAd mttRewardAd;
    /**
     * Request id made fresh for each load and written into the ad's custom data; each new request
     * overwrites it.
     */
    private static String uuid = "";

    /**
     * Supplies the ad-type label passed as the first argument of the request and failure tracking
     * events.
     */
    private static String getName() {
        return StringDecoder.decode("");
    }

    /**
     * 初始化
     *
     * @param Ids 加载的广告id
     */
    public static void init(List<String> Ids) {
        // A null or empty list leaves the persisted queues untouched.
        if (Ids == null || Ids.isEmpty()) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // Stored time of the last reset; 0 means no reset has happened yet, so the queues are
        // seeded from Ids.
        long playTime = StorageUtil.getLong(StringDecoder.decode(""));
        if (playTime == 0) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            //队列数据
            StorageUtil.putString(StringDecoder.decode(""), Ids.toString());
            // Resetting the count, setting the rotation queue from Ids and emptying the cache
            // queue together drop any ids cached under the old list.
            EventQueuePeeker.resetCount();
            EventQueuePeeker.setQueue(Ids.toString());
            EventQueuePeeker.setBackupQueue(new ArrayList<>().toString());
            StorageUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else if (System.currentTimeMillis() - playTime > TimeUnit.MINUTES.toMillis(20)) {
            // Within 20 minutes of the last reset the persisted queues are kept. A call 25 minutes
            // later resets them and restamps the time; a call after 5 minutes does nothing.
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            //队列数据
            StorageUtil.putString(StringDecoder.decode(""), Ids.toString());
            EventQueuePeeker.resetCount();
            EventQueuePeeker.setQueue(Ids.toString());
            EventQueuePeeker.setBackupQueue(new ArrayList<>().toString());
            StorageUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }

    /**
     * Copies the persisted rotation queue, cap and cache queue into the static fields, then
     * branches: preLoad true starts a preload round, false goes to startLoad to show an ad. Any
     * exception thrown on the way is reported to the listener and tracked as a failure instead of
     * propagating.
     */
    private static void initLoad(Activity activity, String ID, FAdsRewardedVideoListener listener,
                                 String placement, boolean isModule, boolean preLoad) {
        try {
            M_REWARDED = EventQueuePeeker.getQueue();
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + M_REWARDED.toString());

            mMax = EventQueuePeeker.getCount();
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + mMax);

            M_REWARDED_ALREADY = EventQueuePeeker.getBackupQueue();
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + M_REWARDED_ALREADY.toString());

            // An empty rotation queue leaves no id to request, so both paths fail here.
            if (M_REWARDED != null && !M_REWARDED.isEmpty()) {
                if (preLoad) {
                    FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                    preLoad(activity, ID, listener, placement, isModule, true);
                } else {
                    startLoad(activity, ID, listener, placement, isModule, false);
                }
            } else {
                if (listener != null) {
                    listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
                }
                FAdsEventFail.track(getName(), placement, ID, activity.getClass().getName(), "", StringDecoder.decode(""), "");
            }

        } catch (Exception exception) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode("") + exception.toString());
            }
            FAdsEventFail.track(getName(), placement, ID, activity.getClass().getName(), "", StringDecoder.decode("") + exception.toString(), "");
            exception.printStackTrace();
        }
    }

    /**
     * 激励是否准备好
     *
     * @return true 已准备好
     */
    public static boolean isReady() {
        // Reads the persisted cache queue from EventQueuePeeker, not M_REWARDED_ALREADY; true
        // means at least one preloaded id is waiting.
        ArrayBlockingQueue<String> queue = EventQueuePeeker.getBackupQueue();
        if (queue != null && queue.size() > 0)
            return true;
        else return false;
    }

    /**
     * Preloads without a listener.
     */
    public static void load(Context context, String placement) {
        load(context, placement, null);
    }

    /**
     * 预加载激励
     *
     * @param context   activity
     * @param placement ListenerMetadata
     * @param listener  监听器
     */
    public static void load(Context context, String placement, FAdsRewardedVideoListener listener) {
        // The head of the persisted queue is used only for tracking here; the id actually loaded
        // comes from the rotation queue in preloadAgain.
        String rewardedId = EventQueuePeeker.peekFirst();
        FAdsEventRequest.track(getName(), "", rewardedId, context.getClass().getName(), true, "", "");
        // Each failed check notifies the listener, if any, and records a failure event. The checks
        // run in order: network, the global ad switch, the per-context switch, and last that the
        // context is an Activity, which the ad object is built from.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
            }
            FAdsEventFail.track(getName(), "", rewardedId, context.getClass().getName(), "", StringDecoder.decode(""), "");
        } else {
            if (!AppFlags.isAdsOn()) {
                if (listener != null) {
                    listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
                }
                FAdsEventFail.track(getName(), "", rewardedId, context.getClass().getName(), "", StringDecoder.decode(""), "");
                return;
            }
            if (AppFlags.isEnabledForContext(context)) {
                if (context instanceof Activity) {
                    // Placement goes in empty and preLoad true, so initLoad starts a preload
                    // round.
                    loadWhenConfigLoaded((Activity) context, rewardedId, listener, "", false, true);
                } else {
                    if (listener != null) {
                        listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
                    }
                    FAdsEventFail.track(getName(), "", rewardedId, context.getClass().getName(), "", StringDecoder.decode(""), "");
                }
            } else {
                if (listener != null) {
                    listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
                }
                FAdsEventFail.track(getName(), "", rewardedId, context.getClass().getName(), "", StringDecoder.decode(""), "");
            }
        }

    }

    /**
     * Load-and-show path used by startLoad when no ready cached ad exists: the ad is shown as soon
     * as it loads and is never added to the cache.
     */
    private static void loadAds(final Activity activity, String Id, final FAdsRewardedVideoListener listener,
                                final String placement, boolean isModule, final boolean preLoad) {
        uuid = UUID.randomUUID().toString();
        Logger.logError(StringDecoder.decode(""),StringDecoder.decode("")+ Id+StringDecoder.decode("")+uuid);
        //创建RewardAd实例
        GMRewardAd mRewardAd = new GMRewardAd(activity, Id);
        // 设置加载广告参数
        GMAdSlotRewardVideo adSlot = null;
        // Custom data carries the id and a JSON string with package name and uuid; startLoad
        // parses that JSON back out of a cached ad's slot to recover its uuid.
        Map<String, String> customData = new HashMap<>();
        customData.put(StringDecoder.decode(""), Id);
        JSONObject customNativeData = new JSONObject();
        try {
            customNativeData.put(StringDecoder.decode(""), activity.getPackageName());
            customNativeData.put(StringDecoder.decode(""), uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        customData.put(StringDecoder.decode(""), customNativeData.toString());

        adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setDownloadType(FAds.isNeedTip() ? 1 : 0)
                .setCustomData(customData)
                .setRewardName(StringDecoder.decode("")) // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(AdConfig.getAndroidId(activity))//用户id
                .setUseSurfaceView(false) //是否使用SurfaceView控件印出广告素材
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();
        //load广告
        mRewardAd.loadAd(adSlot, new AbstractRewardAdListener(activity, listener, mRewardAd, Id, placement, uuid) {
            @Override
            public void onRewardVideoAdLoad() {
                super.onRewardVideoAdLoad();
                // A loaded ad that is not ready is routed to the load-failure callback so the
                // listener still hears of it.
                if (mRewardAd != null && mRewardAd.isReady()) {
                    mRewardAd.setRewardAdListener(this);
                    mRewardAd.showRewardAd(activity);
                } else {
                    onRewardVideoLoadFail(new AdError(-1,StringDecoder.decode("")));
                }
            }

            @Override
            public void onRewardedAdShow() {
                super.onRewardedAdShow();
                // Drops the id from the cache queue and the map, persists, then refills through
                // preLoad. Passing false keeps a busy-loader failure from reaching the listener
                // after a successful show.
                M_REWARDED_ALREADY.remove(Id);
                loadedAds.remove(Id);
                EventQueuePeeker.setBackupQueue(M_REWARDED_ALREADY.toString());
                FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                preLoad(activity, Id, listener, placement, isModule, false);
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                super.onRewardedAdShowFail(adError);
                M_REWARDED_ALREADY.remove(Id);
                loadedAds.remove(Id);
                EventQueuePeeker.setBackupQueue(M_REWARDED_ALREADY.toString());
                FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                // After a show failure preLoad gets true, so if a round is already running the
                // listener receives a failure callback.
                preLoad(activity, Id, listener, placement, isModule, true);
            }
        });
        mttRewardAd = mRewardAd;
    }

    /**
     * Unregisters the pending config callback and destroys only the ad last assigned to
     * mttRewardAd; other ads in loadedAds are left alone.
     */
    public static void onDestroy() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (null != mttRewardAd) mttRewardAd.destroy();
    }

    private static void preLoad(final Activity activity, final String Id, final FAdsRewardedVideoListener listener,
                                final String placement, boolean isModule, final boolean preLoad) {
        // A full cache means nothing to load. If ads are held, the listener is told one is
        // available and extended listeners get its eCPM, then the method returns.
        if (M_REWARDED_ALREADY.size() >= mMax) {
            if (loadedAds.size() > 0) {
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                if (listener != null && listener instanceof FAdsRewardedVideoListenerImpl) {
                    ((FAdsRewardedVideoListenerImpl) listener).onRewardedVideoAvailabilityChanged(true);
                }
                //回传ecpm
                if (listener != null && listener instanceof FAdsRewardedVideoListenerExtend) {
                    // The eCPM comes from the ad at the head of the cache queue. It prefers
                    // getBestEcpm().getPreEcpm(), falls back to the ad's own getPreEcpm(), and
                    // uses 0 when that is empty. The value is divided by 100, so "1250" reports
                    // 12.5.
                    GMRewardAd mRewardedAd = loadedAds.get(M_REWARDED_ALREADY.element());
                    if (mRewardedAd != null) {
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        GMAdEcpmInfo bestEcpm = mRewardedAd.getBestEcpm();
                        if (bestEcpm == null || TextUtils.isEmpty(bestEcpm.getPreEcpm())) {
                            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                            double reward_avg_ecpm = TextUtils.isEmpty(mRewardedAd.getPreEcpm()) ? 0 : Double.parseDouble(mRewardedAd.getPreEcpm()) / 100;
                            ((FAdsRewardedVideoListenerExtend) listener)
                                    .onAdLoad(reward_avg_ecpm);
                        } else {
                            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                            ((FAdsRewardedVideoListenerExtend) listener)
                                    .onAdLoad(Double.parseDouble(bestEcpm.getPreEcpm()) / 100);
                        }
                    } else {
                        // The head id has no ad object, so the cache queue is cleared and a
                        // failure is reported; no new round starts here.
                        M_REWARDED_ALREADY.clear();
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
                    }
                }
                return;
            } else {
                //清除队列
                M_REWARDED_ALREADY.clear();
                // The count said full but no ad objects are held; with the cache queue emptied,
                // control falls through to start a new round.
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        // Only one round runs at a time. The failure reaches the listener only when called with
        // preLoad true, but it is tracked either way.
        if (isLoading.get()) {
            if (listener != null && preLoad) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
            }
            FAdsEventFail.track(getName(), placement, Id, activity.getClass().getName(), "", StringDecoder.decode(""), "");
            return;
        }

        // Marks the round as running and resets the attempt counter before the first request.
        // preloadAgain always gets true here, which is what lets the preLoadAds callbacks continue
        // the chain.
        isLoading.set(true);
        mNum.set(0);
        preloadAgain(activity, Id, listener, placement, isModule, true);

    }

    /**
     * Issues one preload request; each callback either ends the round or calls preloadAgain for
     * the next id, so requests run one after another. For example, with rotation [a,b,c] and cap
     * 2, a loads (cache 1), then b loads (cache 2) and the round ends. If all three fail, mNum
     * reaches 3 and the round ends.
     */
    private static void preLoadAds(Activity context, String Id, final FAdsRewardedVideoListener listener,
                                   final String placement, boolean isModule, final boolean preLoad) {
        uuid = UUID.randomUUID().toString();
        Logger.logError(StringDecoder.decode(""),StringDecoder.decode("")+ Id+StringDecoder.decode("")+uuid);
        //创建RewardAd实例
        final GMRewardAd mRewardAd = new GMRewardAd(context, Id);
        // 设置加载广告参数
        GMAdSlotRewardVideo adSlot = null;
        Map<String, String> customData = new HashMap<>();
        customData.put(StringDecoder.decode(""), Id);
        JSONObject customNativeData = new JSONObject();
        try {
            customNativeData.put(StringDecoder.decode(""), context.getPackageName());
            customNativeData.put(StringDecoder.decode(""), uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        customData.put(StringDecoder.decode(""), customNativeData.toString());
        adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setDownloadType(FAds.isNeedTip() ? 1 : 0)
                .setCustomData(customData)
                .setRewardName(StringDecoder.decode("")) // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(AdConfig.getAndroidId(context))//用户id
                .setUseSurfaceView(false) //是否使用SurfaceView控件印出广告素材
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();
        //load广告
        mRewardAd.loadAd(adSlot, new AbstractRewardAdListener(context, listener, mRewardAd, Id, placement, uuid) {
            @Override
            public void onRewardVideoAdLoad() {
                super.onRewardVideoAdLoad();
                // With preLoad false the callbacks add nothing to the base listener, so no chain
                // continues.
                if (preLoad) {
                    mNum.set(mNum.get() + 1);
                    // The ad is stored before its id is queued, so preLoad and startLoad can look
                    // up the ad for a queued id.
                    loadedAds.put(Id, mRewardAd);
                    //插入缓存队列
                    M_REWARDED_ALREADY.offer(Id);
                    EventQueuePeeker.setBackupQueue(M_REWARDED_ALREADY.toString());
                    Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + Id);
                    Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + M_REWARDED_ALREADY.toString());
                    //队列达到上限自动停止
                    if (M_REWARDED_ALREADY != null && M_REWARDED_ALREADY.size() >=
                            mMax) {
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                        isLoading.set(false);
                        return;
                    }
                    //轮询一轮后停止
                    if (mNum.get() >= M_REWARDED.size()) {
                        // Every attempt counts toward the round, so after as many attempts as
                        // rotation ids the round ends even if the cap was not reached.
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                        isLoading.set(false);
                        return;
                    }
                    preloadAgain(context, Id, listener, placement, isModule, true);
                }
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                super.onRewardVideoLoadFail(adError);
                if (preLoad) {
                    mNum.set(mNum.get() + 1);
                    // Failures count too, so a list where every id fails ends after one pass
                    // instead of retrying without end.
                    if (mNum.get() >= M_REWARDED.size()) {
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                        isLoading.set(false);
                        return;
                    }
                    preloadAgain(context, Id, listener, placement, isModule, true);
                }
            }
        });
        mttRewardAd = mRewardAd;
    }

    /**
     * The adx argument is overwritten: the rotation head is requested, then moved to the tail and
     * persisted. For example, [a,b,c] requests a and becomes [b,c,a], so the next call takes b.
     */
    private static void preloadAgain(Activity activity, String adx, FAdsRewardedVideoListener listener,
                                     String placement, boolean isModule, boolean preLoad) {
        adx = M_REWARDED.element();
        preLoadAds(activity, adx, listener, placement, isModule, preLoad);
        M_REWARDED.remove(adx);
        M_REWARDED.offer(adx);
        EventQueuePeeker.setQueue(M_REWARDED.toString());
    }

    /**
     * Runs initLoad at once if the SDK config has loaded, otherwise defers it to a config callback
     * kept for onDestroy.
     */
    private static void loadWhenConfigLoaded(Activity activity, String id, FAdsRewardedVideoListener listener,
                                      String placement, boolean isModule, boolean preLoad) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            initLoad(activity, id, listener, placement, isModule, preLoad);
        } else {
            mSettingConfigCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    initLoad(activity, id, listener, placement, isModule, preLoad);
                }
            };
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    /**
     * show ad
     *
     * @param activity  current activity
     * @param s         ListenerMetadata
     * @param listener  ad listener
     */
    public static void show(Activity activity, String s, FAdsRewardedVideoListener listener) {
        // Defaults placement to empty.
        show(activity, s, listener, "");
    }

    /**
     * show ad
     *
     * @param activity  current activity
     * @param s         ListenerMetadata
     * @param listener  ad listener
     * @param placement current placement id
     */
    public static void show(Activity activity, String s, FAdsRewardedVideoListener listener, String placement) {
        // Defaults isModule to false.
        show(activity, s, listener, placement, false);
    }

    /**
     * show ad
     *
     * @param activity  current activity
     * @param s         ListenerMetadata
     * @param listener  ad listener
     * @param placement current placement id
     * @param isModule  disable
     */
    public static void show(Activity activity, String s, FAdsRewardedVideoListener listener,
                            String placement, boolean isModule) {
        // The null-activity check records no tracking event, since each event needs the activity's
        // class name.
        if (activity == null) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed("no activity to show the rewarded video in");
            }
            return;
        }
        String previewId = EventQueuePeeker.peekFirst();
        FAdsEventRequest.track(getName(), placement, previewId, activity.getClass().getName(), false, "", "");
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
            }
            FAdsEventFail.track(getName(), placement, previewId, activity.getClass().getName(), "", StringDecoder.decode(""), "");
            return;
        }

        if (!AppFlags.isAdsOn()) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
            }
            FAdsEventFail.track(getName(), placement, previewId, activity.getClass().getName(), "", StringDecoder.decode(""), "");
            return;
        }

        if (!AppFlags.isEnabledForContext(activity)) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(StringDecoder.decode(""));
            }
            FAdsEventFail.track(getName(), placement, previewId, activity.getClass().getName(), "", StringDecoder.decode(""), "");
            return;
        }
        // preLoad false sends initLoad to startLoad, the show path.
        loadWhenConfigLoaded(activity, previewId, listener, placement, isModule, false);
    }

    @Deprecated
    public static void show(String placementId, FAdsRewardedVideoListener listener) {
        // Passes a null activity, so this overload always fails through the listener with the
        // no-activity message.
        show(null, placementId, listener);
    }

    private static void startLoad(final Activity activity, String Id, final FAdsRewardedVideoListener listener,
                                  final String placement, boolean isModule, final boolean preLoad) {
        //获取实例
        String localId = (!M_REWARDED_ALREADY.isEmpty() ? M_REWARDED_ALREADY : M_REWARDED).element();
        // Prefers the head of the cache queue and falls back to the rotation head when the cache
        // is empty. A missing or unready ad for that id leads to the load-and-show branch below.
        GMRewardAd mttRewardAd = loadedAds.get(localId);
        String uuid = "";
        // Recovers the uuid written into the ad's custom data at load time, so show events carry
        // the same uuid as the load. If there is no ad or no such data, the exception is caught
        // and uuid keeps its initial value.
        try {
            String customNativeDataStr = mttRewardAd.getAdSlot().getCustomData().get(StringDecoder.decode(""));
            JSONObject dataObj = new JSONObject(customNativeDataStr);
            uuid = dataObj.optString(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For a ready cached ad, its listener is replaced so that show and show failure update the
        // cache and start a refill, as in loadAds.
        if (mttRewardAd != null && mttRewardAd.isReady()) {
            //设置监听
            mttRewardAd.setRewardAdListener(new AbstractRewardAdListener(activity, listener, mttRewardAd, localId, placement, uuid) {
                @Override
                public void onRewardedAdShow() {
                    super.onRewardedAdShow();
                    M_REWARDED_ALREADY.remove(localId);
                    loadedAds.remove(localId);
                    EventQueuePeeker.setBackupQueue(M_REWARDED_ALREADY.toString());
                    FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                    preLoad(activity, localId, listener, placement, isModule, false);
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError adError) {
                    super.onRewardedAdShowFail(adError);
                    M_REWARDED_ALREADY.remove(localId);
                    loadedAds.remove(localId);
                    EventQueuePeeker.setBackupQueue(M_REWARDED_ALREADY.toString());
                    FAdsEventLooper.track(StringDecoder.decode(""), M_REWARDED.toString(), M_REWARDED_ALREADY.toString());
                    preLoad(activity, localId, listener, placement, isModule, true);
                }
            });

            //调用show展示广告
            mttRewardAd.showRewardAd(activity);
            // The local variable shadows the field, hence the qualified name to record the shown
            // ad for onDestroy.
            FAdsRewardedVideo.mttRewardAd = mttRewardAd;

        } else {
            // With no ready ad, localId is loaded and shown directly. It is then moved to the tail
            // of the rotation queue, or appended if absent, and persisted, so the next request
            // starts from another id.
            loadAds(activity, localId, listener, placement, isModule, false);
            M_REWARDED.remove(localId);
            M_REWARDED.offer(localId);
            EventQueuePeeker.setQueue(M_REWARDED.toString());
        }


    }


}

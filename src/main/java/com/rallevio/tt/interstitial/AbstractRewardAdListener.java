/*
 * Connects the mediation SDK's rewarded-ad load and playback callbacks to the app's
 * FAdsRewardedVideoListener, and reports each event to several tracking and reporting helpers. A
 * single instance serves as both the load callback and the show listener for one GMRewardAd, using
 * the placement, scene and uuid given at construction. Each callback records its tracking events
 * first. It then forwards to the app listener only when the context reference and the listener are
 * non-null, and makes extra calls for the FAdsRewardedVideoListenerImpl and
 * FAdsRewardedVideoListenerExtend subtypes. Prices come from pre-ECPM strings divided by 100, and
 * the print methods log bidding details.
 */
package com.rallevio.tt.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventRewardRefused;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.bi.wz.FAdsBattery;
import com.rallevio.tt.bi.wz.FAdsClick;
import com.rallevio.tt.bi.wz.FAdsIMP;
import com.rallevio.tt.bi.wz.FAdsReward;
import com.rallevio.tt.ui.FAdsRewardedVideoListener;
import com.rallevio.tt.ui.FAdsRewardedVideoListenerExtend;
import com.rallevio.tt.ui.FAdsRewardedVideoListenerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import com.rallevio.tt.interstitial.TextResolver;

/**
 * Implements both the load callback and the show listener, so the same object can be handed to the
 * SDK for loading and for playback. Being abstract, it must be instantiated through a subclass.
 */
public abstract class AbstractRewardAdListener implements GMRewardedAdListener, GMRewardedAdLoadCallback {
    Context mContext;
    /**
     * Holds the same context as mContext; every callback checks it before calling the app
     * listener.
     */
    WeakReference<Context> reference;
    FAdsRewardedVideoListener listener;
    String placementId;
    GMRewardAd rewardAd;
    /**
     * Passed into the click, inventory, failure and impression tracking events.
     */
    String scene;
    /**
     * Passed back to extended listeners in onAdRewarded and written to the reward log.
     */
    String uuid;

    public AbstractRewardAdListener(Context context, FAdsRewardedVideoListener listener, GMRewardAd ad, String placementID, String sc, String uuid) {
        this.mContext = context;
        this.reference = new WeakReference<>(mContext);
        this.listener = listener;
        this.placementId = placementID;
        this.scene = sc;
        this.rewardAd = ad;
        this.uuid = uuid;
    }

    /**
     * Returns the runtime class name of the context, or an empty string when there is none.
     * Tracking events use it to identify the hosting screen.
     */
    private String getContextClassName() {
        String cn;
        if (this.mContext == null) {
            cn = "";
        } else {
            cn = this.mContext.getClass().getName();
        }
        return cn;
    }

    private String getAdType() {
        return TextResolver.decode("");
    }

    /**
     * Concatenating with an empty string turns the SDK value into text. Returns an empty string
     * when there is no ad, so tracking calls never receive null here.
     */
    private String getPlatformId() {
        if (this.rewardAd == null) {
            return "";
        }
        return this.rewardAd.getAdNetworkPlatformId() +"";
    }

    private String getRitId() {
        if (this.rewardAd == null) {
            return "";
        }
        return this.rewardAd.getAdNetworkRitId() +"";
    }

    /**
     * Parses the ad's pre-ECPM and divides it by 100; for example, "1500" gives 15.0. Returns 0
     * when there is no ad or the string is null or empty.
     */
    private double getEcpm() {
        if (this.rewardAd == null) {
            return 0;
        }
        if (TextUtils.isEmpty(this.rewardAd.getPreEcpm())) {
            return 0;
        }
        return Double.parseDouble(this.rewardAd.getPreEcpm()) / 100;
    }

    /**
     * Divides getEcpm by a further 1000; for example, 15.0 gives 0.015. Only the impression event
     * uses this scaled value.
     */
    private double getEcpmScaled() {
        return getEcpm() / 1000;
    }

    @Override
    public void onRewardClick() {
        // The click report and tracking run before the listener checks, so clicks are recorded
        // even when no app listener is reachable.
        FAdsClick.report(this.mContext, this.placementId);
        FAdsEventClick.track(getAdType(), scene, this.placementId, getContextClassName(), getPlatformId());
        if (this.reference == null || this.reference.get() == null) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        // Only the Impl subtype has a click callback; other listener types receive nothing here.
        if (this.listener instanceof FAdsRewardedVideoListenerImpl) {
            ((FAdsRewardedVideoListenerImpl) this.listener).onRewardedVideoAdClicked();
        }
    }

    @Override
    public void onRewardVerify(@NonNull final RewardItem rewardItem) {
        // FAdsReward.env decides whether the reward stands and reports the result through
        // RewardVerify. Only type GENUINE counts as rewarded.
        FAdsReward.env(this.mContext, this.placementId, rewardItem, new FAdsReward.RewardVerify() {
            @Override
            public void verify(int type, String errorMsg) {
                if (type == FAdsReward.GENUINE) {
                    FAdsEventInfo1.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getEcpm());
                    if (reference == null || reference.get() == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onRewardedVideoAdRewarded();
                    }
                    // The base reward notification has already been sent above; only extended
                    // listeners also get the price, network name and uuid.
                    if (!(listener instanceof FAdsRewardedVideoListenerExtend)) {
                        return;
                    }
                    GMAdEcpmInfo ecpm = rewardAd.getShowEcpm();
                    String adnName = ecpm == null ? "" : ecpm.getAdnName();
                    // Prefers the pre-ECPM of the ad actually shown and falls back to getEcpm when
                    // that info or its string is missing. For example, "2000" gives 20.0.
                    double showEcpm = ecpm == null || TextUtils.isEmpty(ecpm.getPreEcpm()) ? getEcpm() : Double.parseDouble(ecpm.getPreEcpm()) / 100;
                    ((FAdsRewardedVideoListenerExtend)listener).onAdRewarded(showEcpm, adnName, uuid);
                    // Logs the network name, price, uuid and network rit id of the rewarded
                    // impression.
                    Logs.Logger.logError(TextResolver.decode(""), TextResolver.decode("") + adnName + TextResolver.decode("")
                            + showEcpm + TextResolver.decode("") + uuid + TextResolver.decode("") + (ecpm == null ? "" : ecpm.getAdNetworkRitId()));
                } else {
                    // Any type other than GENUINE is tracked as refused. Only extended listeners
                    // learn of it, through onAdFailed with the type and message.
                    FAdsEventRewardRefused.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getEcpm());
                    if (reference != null && reference.get() != null) {
                        if (listener instanceof FAdsRewardedVideoListenerExtend) {
                            ((FAdsRewardedVideoListenerExtend) listener).onAdFailed(type, errorMsg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRewardVideoAdLoad() {
        // Records inventory on every successful load, before the listener checks.
        FAdsEventInventory.track(getAdType(), scene,this.placementId, getContextClassName(), getPlatformId());
        if(reference == null || reference.get() == null) {
            return;
        }
        if(listener == null) {
            return;
        }
        // Impl listeners are told that an ad is now available.
        if(listener instanceof FAdsRewardedVideoListenerImpl) {
            ((FAdsRewardedVideoListenerImpl)listener).onRewardedVideoAvailabilityChanged(true);
        }
        if(!(listener instanceof FAdsRewardedVideoListenerExtend)) {
            return;
        }
        FAdsRewardedVideoListenerExtend l = (FAdsRewardedVideoListenerExtend) listener;
        // The load price comes from the best bidding entry when it has a pre-ECPM; otherwise it
        // falls back to the ad-level getEcpm.
        GMAdEcpmInfo bestEcpm = rewardAd.getBestEcpm();
        if (bestEcpm == null || TextUtils.isEmpty(bestEcpm.getPreEcpm())) {
            l.onAdLoad(getEcpm());
        } else {
            l.onAdLoad(Double.parseDouble(bestEcpm.getPreEcpm())/100);
        }
    }

    /**
     * Cache completion produces no event or listener call; availability is already signalled in
     * onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        // Logs the per-network load info list before tracking the failure.
        printLoadFailAdnInfo();
        // Tracks the third-party SDK's message and code, with the code converted to text, along
        // with the rit id.
        FAdsEventFail.track(getAdType(), scene, this.placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getRitId());
        if(reference == null || reference.get() == null) {
            return;
        }
        if(listener == null) {
            return;
        }
        // Load failures reach the app through the same show-failed method as playback failures,
        // carrying the mediation-level message.
        listener.onRewardedVideoAdShowFailed(adError.message);
    }

    @Override
    public void onRewardedAdClosed() {
        // The close event and FAdsIMP.put run even when no listener is reachable.
        FAdsEventClose.track(this.placementId, TextResolver.decode(""), getAdType());
        FAdsIMP.put();
        if(reference == null || reference.get() == null) {
            return;
        }
        if(listener == null) {
            return;
        }
        listener.onRewardedVideoAdClosed();
    }

    @Override
    public void onRewardedAdShow() {
        // On display, the placement is registered with the click and reward helpers, and battery,
        // impression and key-event reports are sent. The impression event gets the scaled price,
        // while the others get the unscaled getEcpm.
        FAdsClick.put(placementId);
        FAdsReward.put(placementId);
        FAdsBattery.report(mContext);
        FAdsIMP.report(mContext);
        Bi.keyEventReport(1, placementId, getEcpm());
        FAdsEventImpression.track(getEcpmScaled(), getAdType(), scene, this.placementId, getContextClassName(), getPlatformId());
        FAdsEventInfo.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getEcpm());
        if (reference == null || reference.get() == null) {
            return;
        }
        if(listener == null) {
            return;
        }
        // Only Impl listeners get the shown notification.
        if (listener instanceof FAdsRewardedVideoListenerImpl) {
            ((FAdsRewardedVideoListenerImpl) listener).onRewardedVideoAdShowed();
        }

    }



    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        // Same tracking and listener path as a load failure, but without logging the load info
        // list.
        FAdsEventFail.track(getAdType(), scene, this.placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getRitId());
        if(reference == null || reference.get() == null) {
            return;
        }
        if(listener == null) {
            return;
        }
        listener.onRewardedVideoAdShowFailed(adError.message);
    }

    /**
     * Skipped, completed and errored videos are not tracked or forwarded.
     */
    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    /**
     * Logs the platform name, custom platform name, rit id and price of the shown ad. Returns
     * early when there is no ad or no show info, and logs a price of 0 when the pre-ECPM is empty.
     */
    public void printSHowAdInfo() {
        if (rewardAd == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }
        Logs.Logger.logError(TextResolver.decode(""),
                TextResolver.decode("") + showEcpm.getAdNetworkPlatformName() + TextResolver.decode("") + showEcpm.getCustomAdNetworkPlatformName() + TextResolver.decode("") + showEcpm.getAdNetworkRitId() + TextResolver.decode("") + (TextUtils.isEmpty(showEcpm.getPreEcpm()) ? 0 : Double.parseDouble(showEcpm.getPreEcpm())/100));
    }

    /**
     * Logs the SDK's load info list, whose string form comes from the list itself.
     */
    public void printLoadFailAdnInfo() {
        if (rewardAd == null) {
            return;
        }
        Logs.Logger.logError(TextResolver.decode(""), TextResolver.decode("") + rewardAd.getAdLoadInfoList());
    }

    /**
     * Logs each multi-bidding entry, then the best entry, then each cached entry, with the same
     * fields for each. Null lists or a null best entry are skipped, and an empty pre-ECPM is
     * logged as 0.
     */
    public void printLoadAdInfo() {
        if (rewardAd == null) {
            return;
        }
        List<GMAdEcpmInfo> multiBiddingEcpm = rewardAd.getMultiBiddingEcpm();
        if (multiBiddingEcpm != null) {
            for (GMAdEcpmInfo ad : multiBiddingEcpm) {
                Logs.Logger.logError(TextResolver.decode(""),
                        TextResolver.decode("") + ad.getAdNetworkPlatformId() + TextResolver.decode("") + ad.getAdNetworkRitId() + TextResolver.decode("") + ad.getReqBiddingType() + TextResolver.decode("")
                                + (TextUtils.isEmpty(ad.getPreEcpm()) ? 0 : Double.parseDouble(ad.getPreEcpm())/100) + TextResolver.decode("") + ad.getLevelTag() + TextResolver.decode("") + ad.getErrorMsg() + TextResolver.decode("") + ad.getRequestId()
                                + TextResolver.decode("") + ad.getAdNetworkPlatformName() + TextResolver.decode("") + ad.getCustomAdNetworkPlatformName()
                );
            }
        }

        GMAdEcpmInfo bestEcpm = rewardAd.getBestEcpm();
        if (bestEcpm != null) {
            Logs.Logger.logError(TextResolver.decode(""),
                    TextResolver.decode("") + bestEcpm.getAdNetworkPlatformId() + TextResolver.decode("") + bestEcpm.getAdNetworkRitId() + TextResolver.decode("") + bestEcpm.getReqBiddingType() + TextResolver.decode("")
                            + (TextUtils.isEmpty(bestEcpm.getPreEcpm()) ? 0 : Double.parseDouble(bestEcpm.getPreEcpm())/100) + TextResolver.decode("") + bestEcpm.getLevelTag() + TextResolver.decode("") + bestEcpm.getErrorMsg() + TextResolver.decode("") + bestEcpm.getRequestId()
                            + TextResolver.decode("") + bestEcpm.getAdNetworkPlatformName() + TextResolver.decode("") + bestEcpm.getCustomAdNetworkPlatformName()
            );
        }

        List<GMAdEcpmInfo> cacheList = rewardAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo ad : cacheList) {
                Logs.Logger.logError(TextResolver.decode(""),
                        TextResolver.decode("") + ad.getAdNetworkPlatformId() + TextResolver.decode("") + ad.getAdNetworkRitId() + TextResolver.decode("") + ad.getReqBiddingType() + TextResolver.decode("")
                                + (TextUtils.isEmpty(ad.getPreEcpm()) ? 0 : Double.parseDouble(ad.getPreEcpm())/100) + TextResolver.decode("") + ad.getLevelTag() + TextResolver.decode("") + ad.getErrorMsg() + TextResolver.decode("") + ad.getRequestId()
                                + TextResolver.decode("") + ad.getAdNetworkPlatformName() + TextResolver.decode("") + ad.getCustomAdNetworkPlatformName()
                );
            }
        }
    }

}

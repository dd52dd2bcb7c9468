/*
 * Receives the GroMore full-screen video ad callbacks for loading and showing, records each event
 * through the FAds tracking classes, and then forwards it to the app's listener. Each callback
 * tracks first and only then checks the weak Activity reference, so events are recorded even after
 * the Activity is gone, but the listener is not called then. The private getters read the platform
 * id, rit id and eCPM from fullVideoAd, and they fall back to an empty string or 0 when it is
 * null. The print methods log bidding details; printLoadFailAdnInfo runs at the start of
 * onFullVideoLoadFail.
 */
package com.rallevio.tt.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsFullVideoInterstitialListener;
import com.rallevio.tt.ui.FAdsFullVideoInterstitialListenerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import support.Logger;
import support.PopupHelper;
import com.rallevio.tt.interstitial.TextResolver;

public abstract class AbstractFullVideoAdTracker implements GMFullVideoAdListener, GMFullVideoAdLoadCallback {
    /**
     * Every callback checks this weak reference to decide whether to notify the listener; mContext
     * holds the same object as a plain field and is what the tracking calls receive.
     */
    WeakReference<Activity> reference;
    FAdsFullVideoInterstitialListener listener;
    Context mContext;
    String placementId, scene;
    /**
     * When the Activity is still alive, onFullVideoAdShow passes this flag to
     * PopupHelper.showPopups.
     */
    boolean popups;
    GMFullVideoAd fullVideoAd;

    public AbstractFullVideoAdTracker(Activity context, GMFullVideoAd fullVideoAd, FAdsFullVideoInterstitialListener listener,
                                      String placementId, String scene, boolean popups) {
        this.mContext = context;
        this.reference = new WeakReference<>(context);
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.popups = popups;
        this.fullVideoAd = fullVideoAd;
    }

    /**
     * Gives the runtime class's fully qualified name, such as the concrete Activity subclass, or
     * an empty string when mContext is null.
     */
    private String getContextClassName() {
        return mContext == null ? "" : mContext.getClass().getName();
    }

    /**
     * The tag comes from TextResolver and does not depend on the ad's state, so every event gets
     * the same value.
     */
    private String getAdSourceTag() {
        return TextResolver.resolve("");
    }

    /**
     * Appending "" turns the SDK's platform id into a String; the result is an empty string when
     * no ad is held.
     */
    private String getAdNetworkPlatformId() {
        return fullVideoAd == null ? "" : fullVideoAd.getAdNetworkPlatformId() + "";
    }

    private String getAdNetworkRitId() {
        return fullVideoAd == null ? "" : fullVideoAd.getAdNetworkRitId() + "";
    }

    // Pre-eCPM reported by the SDK, divided by 100; 0 when absent
    private double getEcpmValue() {
        // For example, a preEcpm of "1234" gives 12.34; non-numeric, non-empty text makes
        // Double.parseDouble throw NumberFormatException out of the calling callback.
        return fullVideoAd == null ? 0 : (TextUtils.isEmpty(fullVideoAd.getPreEcpm()) ? 0 : Double.parseDouble(fullVideoAd.getPreEcpm()) / 100);
    }

    /**
     * Divides a second time: "1234" becomes 12.34 and then 0.01234, and this is the amount the
     * impression event receives.
     */
    private double getEcpmInUnits() {
        return getEcpmValue() / 1000;
    }

    @Override
    public void onFullVideoAdClick() {
        // The click is tracked before the Activity check, so it is recorded even when no listener
        // call follows.
        FAdsEventClick.track(getAdSourceTag(), scene, placementId, getContextClassName(), getAdNetworkPlatformId());

        if (reference == null || reference.get() == null) {
            return;
        }
        // Only FAdsFullVideoInterstitialListenerImpl instances hear about clicks; the instanceof
        // test also rejects a null listener.
        if (listener != null && listener instanceof FAdsFullVideoInterstitialListenerImpl) {
            ((FAdsFullVideoInterstitialListenerImpl) listener).onInterstitialAdClicked();
        }
    }

    @Override
    public void onFullVideoAdClosed() {

        // Unlike the click, a close is forwarded to any listener type.
        FAdsEventClose.track(placementId, TextResolver.resolve(""), getAdSourceTag());
        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            listener.onInterstitialAdClosed();
        }
    }

    @Override
    public void onFullVideoAdLoad() {
        // A finished load is tracked as an inventory event, then reported to Impl listeners as
        // availability true.
        FAdsEventInventory.track(getAdSourceTag(), scene, placementId, getContextClassName(), getAdNetworkPlatformId());

        if (reference == null || reference.get() == null) {
            return;
        }
        if (listener != null && listener instanceof FAdsFullVideoInterstitialListenerImpl) {
            ((FAdsFullVideoInterstitialListenerImpl) listener).onInterstitialAdAvailabilityChanged(true);
        }
    }

    /**
     * Caching and the other empty callbacks below are ignored, so they produce neither tracking
     * nor listener calls.
     */
    @Override
    public void onFullVideoCached() {
    }

    @Override
    public void onFullVideoAdShow() {
        // Bi receives the eCPM after the first division by 100, the impression event receives the
        // value divided by 1000, and both info events receive identical arguments.
        Bi.keyEventReport(1, placementId, getEcpmValue());

        FAdsEventImpression.track(getEcpmInUnits(), getAdSourceTag(), scene,
                placementId, getContextClassName(), getAdNetworkPlatformId());

        FAdsEventInfo.track(mContext, placementId, getAdSourceTag(),
                getAdNetworkPlatformId(), getAdNetworkRitId(), getEcpmValue());

        FAdsEventInfo1.track(mContext, placementId, getAdSourceTag(),
                getAdNetworkPlatformId(), getAdNetworkRitId(), getEcpmValue());

        if (reference == null || reference.get() == null) {
            return;
        }
        if (listener != null && listener instanceof FAdsFullVideoInterstitialListenerImpl) {
            ((FAdsFullVideoInterstitialListenerImpl) listener).onInterstitialAdShowed();
        }
        // The popup steps run only when the Activity is still alive, after the listener has been
        // told about the show.
        PopupHelper.onAdShown();
        PopupHelper.showPopups(popups);
    }

    @Override
    public void onFullVideoAdShowFail(@NonNull AdError adError) {
        // Tracking gets the third-party SDK's message and code, with the code turned into a
        // String, while the listener gets adError.message.
        FAdsEventFail.track(getAdSourceTag(), scene, placementId, getContextClassName(),
                getAdNetworkPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getAdNetworkRitId());

        if (reference == null || reference.get() == null) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialAdShowFailed(adError.message);
        }
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onFullVideoLoadFail(@NonNull AdError adError) {
        // A load failure first logs the load info list and then sends the same fail event as a
        // show failure; the listener is also told through onInterstitialAdShowFailed, so both
        // kinds of failure reach it the same way.
        printLoadFailAdnInfo();
        FAdsEventFail.track(getAdSourceTag(), scene, placementId, getContextClassName(),
                getAdNetworkPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getAdNetworkRitId());

        if (reference == null || reference.get() == null) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialAdShowFailed(adError.message);
        }
    }


    /**
     * Logs one line for each multi-bidding entry, then one for the best bid, then one for each
     * cached entry; each line joins the fields with TextResolver separators and divides eCPM by
     * 100, as getEcpmValue does.
     */
    public void printLoadAdInfo() {
        if (fullVideoAd == null) {
            return;
        }
        List<GMAdEcpmInfo> allAdList = fullVideoAd.getMultiBiddingEcpm();

        if (allAdList != null) {
            for (GMAdEcpmInfo adEcpmInfo : allAdList) {
                Logger.logError(TextResolver.resolve(""), TextResolver.resolve(
                "") + adEcpmInfo.getAdNetworkPlatformId()
                        + TextResolver.resolve("") + adEcpmInfo.getAdNetworkRitId()
                        + TextResolver.resolve("") + adEcpmInfo.getReqBiddingType()
                        + TextResolver.resolve("") + (TextUtils.isEmpty(adEcpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(adEcpmInfo.getPreEcpm()) / 100)
                        + TextResolver.resolve("") + adEcpmInfo.getLevelTag()
                        + TextResolver.resolve("") + adEcpmInfo.getErrorMsg()
                        + TextResolver.resolve("") + adEcpmInfo.getRequestId()
                        + TextResolver.resolve("") + adEcpmInfo.getAdNetworkPlatformName()
                        + TextResolver.resolve("") + adEcpmInfo.getCustomAdNetworkPlatformName()
                );
            }
        }

        // If the SDK has no best bid, that line is skipped and logging moves on to the cache list.
        GMAdEcpmInfo bestEcpm = fullVideoAd.getBestEcpm();

        if (bestEcpm != null) {
            Logger.logError(TextResolver.resolve(""),
                    TextResolver.resolve(""
                    )
                            + bestEcpm.getAdNetworkPlatformId()
                            + TextResolver.resolve("") + bestEcpm.getAdNetworkRitId()
                            + TextResolver.resolve("") + bestEcpm.getReqBiddingType()
                            + TextResolver.resolve("") + (TextUtils.isEmpty(bestEcpm.getPreEcpm()) ? 0 : Double.parseDouble(bestEcpm.getPreEcpm()) / 100)
                            + TextResolver.resolve("") + bestEcpm.getLevelTag()
                            + TextResolver.resolve("") + bestEcpm.getErrorMsg()
                            + TextResolver.resolve("") + bestEcpm.getRequestId()
                            + TextResolver.resolve("") + bestEcpm.getAdNetworkPlatformName()
                            + TextResolver.resolve("") + bestEcpm.getCustomAdNetworkPlatformName()
            );
        }

        List<GMAdEcpmInfo> cacheList = fullVideoAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo ecpmInfo : cacheList) {
                Logger.logError(TextResolver.resolve(""), TextResolver.resolve(
                "") + ecpmInfo.getAdNetworkPlatformId()
                        + TextResolver.resolve("") + ecpmInfo.getAdNetworkRitId()
                        + TextResolver.resolve("") + ecpmInfo.getReqBiddingType()
                        + TextResolver.resolve("") + (TextUtils.isEmpty(ecpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(ecpmInfo.getPreEcpm()) / 100)
                        + TextResolver.resolve("") + ecpmInfo.getLevelTag()
                        + TextResolver.resolve("") + ecpmInfo.getErrorMsg()
                        + TextResolver.resolve("") + ecpmInfo.getRequestId()
                        + TextResolver.resolve("") + ecpmInfo.getAdNetworkPlatformName()
                        + TextResolver.resolve("") + ecpmInfo.getCustomAdNetworkPlatformName()
                );
            }
        }
    }


    /**
     * Logs the string form of the SDK's per-network load attempts, which is useful after a failed
     * load.
     */
    public void printLoadFailAdnInfo() {
        if (fullVideoAd == null) {
            return;
        }
        Logger.logError(TextResolver.resolve(""), TextResolver.resolve("") + fullVideoAd.getAdLoadInfoList());
    }


    /**
     * Returns without logging until the SDK has a show eCPM, for example before any ad has been
     * shown.
     */
    public void printSHowAdInfo() {
        if (fullVideoAd == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = fullVideoAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }

        Logger.logError(TextResolver.resolve(""), TextResolver.resolve(""
        )
                + showEcpm.getAdNetworkPlatformName()
                + TextResolver.resolve("") + showEcpm.getCustomAdNetworkPlatformName()
                + TextResolver.resolve("") + showEcpm.getAdNetworkRitId()
                + TextResolver.resolve("") + (TextUtils.isEmpty(showEcpm.getPreEcpm()) ? 0 : Double.parseDouble(showEcpm.getPreEcpm()) / 100));
    }

}

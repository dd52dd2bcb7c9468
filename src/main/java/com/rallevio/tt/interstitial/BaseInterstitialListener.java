/*
 * Reports each stage of a full-screen interstitial ad's life, from load through show, click, close
 * and failure, to tracking events and passes each stage on to the listener given at construction.
 * Tracking always runs, but the listener is only called while the weak reference still holds the
 * Activity. Load, show and click reach only listeners of type FAdsInterstitialFullListenerImpl.
 * Show failure, load failure and close reach any listener. The network, slot and price values sent
 * with each event are read from the wrapped ad through null-safe getters, so a missing ad gives
 * empty strings and a zero price.
 */
package com.rallevio.tt.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import codec.StringCodec;
import util.Logger;
import app.util.TipToast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsInterstitialFullListener;
import com.rallevio.tt.ui.FAdsInterstitialFullListenerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 插全屏广告监听
 */
public abstract class BaseInterstitialListener implements GMInterstitialFullAdListener, GMInterstitialFullAdLoadCallback {

    /**
     * Holds the Activity strongly; it is passed to the tracking calls and gives the class name
     * that is reported.
     */
    Context mContext;
    /**
     * Holds the same Activity weakly; every listener callback is skipped once this reference has
     * been cleared.
     */
    WeakReference<Activity> reference;

    /**
     * 广告显示的时候的广告监听
     */
    FAdsInterstitialFullListener listener;

    /**
     * 广告id
     */
    String placementId;

    /**
     * 统计打点使用的广告场景
     */
    String scene;

    /**
     * 是否在广告展示的时候展示弹窗
     */
    boolean popups;

    /**
     * The ad whose network data is read when tracking. It may be null, and every getter below
     * checks for that.
     */
    GMInterstitialFullAd fullVideoAd;


    /**
     * The Activity is stored both as a plain Context and behind a weak reference, so events can
     * still be tracked while listener callbacks stop once it is gone.
     */
    public BaseInterstitialListener(Activity context,
                                    GMInterstitialFullAd fullVideoAd,
                                    FAdsInterstitialFullListener listener,
                                    String placementId,
                                    String scene,
                                    boolean popups) {
        this.mContext = context;
        reference = new WeakReference<>(context);
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.popups = popups;
        this.fullVideoAd = fullVideoAd;

    }

    /**
     * Gives an empty string rather than null when there is no context, so tracking calls always
     * get a string.
     */
    private String getContextClassName() {
        return null == mContext ? "" : mContext.getClass().getName();
    }


    private static String getAdType() {
        return StringCodec.decode("");
    }

    /**
     * Concatenating with an empty string turns the network platform id into text whatever its
     * type, and gives "" when there is no ad.
     */
    private String getPlatformId() {
        return null == fullVideoAd ? "" : "" + fullVideoAd.getAdNetworkPlatformId();
    }

    private String getRitId() {
        return null == fullVideoAd ? "" : "" + fullVideoAd.getAdNetworkRitId();
    }

    /**
     * Divides the ad's pre-price string by 100, so "1500" gives 15.0. An empty or missing value
     * gives 0, and a non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    private double getEcpm() {
        return null == fullVideoAd ? 0 : TextUtils.isEmpty(fullVideoAd.getPreEcpm()) ? 0 : Double.parseDouble(fullVideoAd.getPreEcpm()) / 100;
    }

    /**
     * Divides the value above by a further 1000, so "1500" gives 15.0 / 1000 = 0.015. This is the
     * value sent with the impression event.
     */
    private double getEcpmPerThousand() {
        return getEcpm() / 1000;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onInterstitialFullCached() {
    }

    @Override
    public void onInterstitialFullAdLoad() {
        // The inventory event is tracked before the availability check, so it is recorded even
        // when the Activity is already gone.
        FAdsEventInventory.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                if (listener instanceof FAdsInterstitialFullListenerImpl) {
                    ((FAdsInterstitialFullListenerImpl) listener).onInterstitialAdAvailabilityChanged(true);
                }
            }
        }
    }

    /**
     * Sends four reports in order: a key event with the full price, an impression with the
     * per-thousand price, and two info events with the network slot id. Only after that is the
     * listener told.
     */
    @Override
    public void onInterstitialFullShow() {
        Bi.keyEventReport(1, placementId, getEcpm());
        FAdsEventImpression.track(getEcpmPerThousand(), getAdType(), scene, placementId, getContextClassName(), getPlatformId());
        FAdsEventInfo.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getEcpm());
        FAdsEventInfo1.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getEcpm());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                if (listener instanceof FAdsInterstitialFullListenerImpl) {
                    ((FAdsInterstitialFullListenerImpl) listener).onInterstitialAdShowed();
                }
            }
            // The tip is prepared and then shown with the popups flag given at construction. Both
            // calls sit inside the Activity check, so nothing is shown for a cleared Activity even
            // when there is no listener.
            TipToast.prepare();
            TipToast.showTip(popups);
        }
    }

    @Override
    public void onInterstitialFullShowFail(@NonNull AdError adError) {
        // The third-party error message and code are reported. The code is turned into a string by
        // concatenation.
        FAdsEventFail.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, "" + adError.thirdSdkErrorCode, getRitId());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                // Unlike load, show and click, this callback goes to any listener type. It
                // receives the SDK's own message, not the third-party one.
                listener.onInterstitialAdShowFailed(adError.message);
            }
        }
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
    public void onVideoError() {

    }

    @Override
    public void onInterstitialFullClick() {
        // The click is tracked without the price; only the impression path reports it.
        FAdsEventClick.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                if (listener instanceof FAdsInterstitialFullListenerImpl) {
                    ((FAdsInterstitialFullListenerImpl) listener).onInterstitialAdClicked();
                }
            }
        }
    }

    @Override
    public void onInterstitialFullClosed() {
        // The close event carries only the placement id, a decoded string and the ad type. No
        // network or context data is sent.
        FAdsEventClose.track(placementId, StringCodec.decode(""), getAdType());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                listener.onInterstitialAdClosed();
            }
        }
    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        // Network load information is logged before the failure is tracked. The same failure event
        // is used as for a show failure.
        printLoadFailAdnInfo();
        FAdsEventFail.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, "" + adError.thirdSdkErrorCode, getRitId());
        if (reference != null && reference.get() != null) {
            if (listener != null) {
                // Load failures reach the listener through the same show-failed callback, so the
                // listener cannot tell the two cases apart.
                listener.onInterstitialAdShowFailed(adError.message);
            }
        }
    }

    /**
     * Logs the ad's per-network load information list in one line, and does nothing when there is
     * no ad.
     */
    public void printLoadFailAdnInfo() {
        if (null == fullVideoAd) {
            return;
        }
        Logger.logError(StringCodec.decode(""), StringCodec.decode("") + fullVideoAd.getAdLoadInfoList());
    }


    /**
     * 日志打印
     */
    public void printLoadAdInfo() {
        // The three sections below each log one line per entry in the same field order, with the
        // price divided by 100 as in getEcpm.
        if (null == fullVideoAd) {
            return;
        }
        // Logs every bidding entry. A null list is skipped.
        List<GMAdEcpmInfo> multiBiddingEcpms = fullVideoAd.getMultiBiddingEcpm();
        if (null != multiBiddingEcpms) {
            for (GMAdEcpmInfo gmAdEcpmInfo : multiBiddingEcpms) {
                Logger.logError(StringCodec.decode(""),
                        StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkPlatformId() + StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkRitId() + StringCodec.decode("") + gmAdEcpmInfo.getReqBiddingType() + StringCodec.decode("") + (TextUtils.isEmpty(gmAdEcpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(gmAdEcpmInfo.getPreEcpm()) / 100) + StringCodec.decode("") + gmAdEcpmInfo.getLevelTag() + StringCodec.decode("") + gmAdEcpmInfo.getErrorMsg() + StringCodec.decode("") + gmAdEcpmInfo.getRequestId() + StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkPlatformName() + StringCodec.decode("") + gmAdEcpmInfo.getCustomAdNetworkPlatformName());
            }
        }
        // Logs the single best-price entry, when there is one.
        GMAdEcpmInfo bestEcpm = fullVideoAd.getBestEcpm();
        if (null != bestEcpm) {
            Logger.logError(StringCodec.decode(""),
                    StringCodec.decode("") + bestEcpm.getAdNetworkPlatformId() + StringCodec.decode("") + bestEcpm.getAdNetworkRitId() + StringCodec.decode("") + bestEcpm.getReqBiddingType() + StringCodec.decode("") + (TextUtils.isEmpty(bestEcpm.getPreEcpm()) ? 0 : Double.parseDouble(bestEcpm.getPreEcpm()) / 100) + StringCodec.decode("") + bestEcpm.getLevelTag() + StringCodec.decode("") + bestEcpm.getErrorMsg() + StringCodec.decode("") + bestEcpm.getRequestId() + StringCodec.decode("") + bestEcpm.getAdNetworkPlatformName() + StringCodec.decode("") + bestEcpm.getCustomAdNetworkPlatformName());
        }
        // Logs the cached entries. A null list is skipped.
        List<GMAdEcpmInfo> cacheList = fullVideoAd.getCacheList();
        if (null != cacheList) {
            for (GMAdEcpmInfo gmAdEcpmInfo : cacheList) {
                Logger.logError(StringCodec.decode(""),
                        StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkPlatformId() + StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkRitId() + StringCodec.decode("") + gmAdEcpmInfo.getReqBiddingType() + StringCodec.decode("") + (TextUtils.isEmpty(gmAdEcpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(gmAdEcpmInfo.getPreEcpm()) / 100) + StringCodec.decode("") + gmAdEcpmInfo.getLevelTag() + StringCodec.decode("") + gmAdEcpmInfo.getErrorMsg() + StringCodec.decode("") + gmAdEcpmInfo.getRequestId() + StringCodec.decode("") + gmAdEcpmInfo.getAdNetworkPlatformName() + StringCodec.decode("") + gmAdEcpmInfo.getCustomAdNetworkPlatformName());
            }
        }
    }


    /**
     * Returns early when there is no ad or no show record. Otherwise it logs one line with the
     * network names, the slot id and the price divided by 100.
     */
    public void printSHowAdInfo() {
        if (null == fullVideoAd) {
            return;
        }
        GMAdEcpmInfo showEcpm = fullVideoAd.getShowEcpm();
        if (null == showEcpm) {
            return;
        }
        Logger.logError(StringCodec.decode(""), StringCodec.decode("") + showEcpm.getAdNetworkPlatformName() + StringCodec.decode("") + showEcpm.getCustomAdNetworkPlatformName() + StringCodec.decode("") + showEcpm.getAdNetworkRitId() + StringCodec.decode("") + (TextUtils.isEmpty(showEcpm.getPreEcpm()) ? 0 : Double.parseDouble(showEcpm.getPreEcpm()) / 100));
    }

}

/*
 * Bridges an ad SDK's interstitial load and show callbacks to the app's own
 * FAdsInterstitialListener and to analytics. Each callback first sends a tracking event built from
 * the stored placement, scene, activity class name and network ids. It then forwards to the
 * listener only while the weakly held activity is still alive. Click, load and show are forwarded
 * only when the listener is an FAdsInterstitialListenerImpl. The wrapped ad supplies network ids
 * and eCPM; when it is null, the ids become empty strings and eCPM is zero.
 */
package com.rallevio.tt.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsInterstitialListener;
import com.rallevio.tt.ui.FAdsInterstitialListenerImpl;

import crypto.Algorithm;
import util.Logger;
import app.util.TipToast;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One instance serves as both the show listener and the load callback, so load and show events
 * share the fields set in the constructor.
 */
public abstract class AbstractInterstitialAdListener implements GMInterstitialAdListener
        ,GMInterstitialAdLoadCallback{
    /**
     * The strong reference supplies the activity name and the context for the info events, while
     * the liveness checks in the callbacks read only the weak reference below.
     */
    Context mContext;
    WeakReference<Activity> reference;
    FAdsInterstitialListener listener;
    String placementId;
    String scene;
    boolean popups;
    /**
     * May be null; every getter and print method below checks it before use.
     */
    GMInterstitialAd interstitialAd;

    public AbstractInterstitialAdListener(Activity mContext,
                                         GMInterstitialAd interstitialAd,
                                         FAdsInterstitialListener listener,
                                         String placementId,
                                         String scene,
                                         boolean popups) {
        // The same activity is kept both strongly and weakly.
        this.mContext = mContext;
        this.reference = new WeakReference<>(mContext);
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.popups = popups;

        this.interstitialAd = interstitialAd;


    }

    private String getActivityName(){
        // Returning an empty name instead of failing lets the tracking events still be sent
        // without a context.
        if (mContext==null){
            return "";
        }
        return mContext.getClass().getName();
    }

    private static String getAdChannel(){
        return Algorithm.enc("");
    }

    private String getNetworkPlatformId(){
        if (interstitialAd==null) return "";

        // Appending "" turns the id into a string, so a null id becomes the text "null" rather
        // than an empty string.
        return interstitialAd.getAdNetworkPlatformId()+"";
    }
    private String getNetworkRitId(){
        if (interstitialAd==null) return "";
        return interstitialAd.getAdNetworkRitId()+"";
    }

    /**
     * 获取广告ecpm
     */
    private double getEcpm(){
        if (interstitialAd==null){
            return 0;
        }

        // An empty or null preEcpm counts as zero so impression events still carry a number.
        if (TextUtils.isEmpty(interstitialAd.getPreEcpm())){
            return 0;
        }

        // The SDK value is divided by 100, so "1500" becomes 15.0; a non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(interstitialAd.getPreEcpm())/100;
    }
    /**
     * 获取广告Revenue
     */
    private double getRevenueValue(){
        // Turns eCPM (per thousand impressions) into a single impression's revenue, so 15.0 gives
        // 0.015.
        return getEcpm()/1000;
    }


    @Override
    public void onInterstitialAdClick() {
        // Tracking runs before the liveness check, so the click is counted even after the activity
        // is gone.
        FAdsEventClick.track(getAdChannel(),scene,placementId,getActivityName(),getNetworkPlatformId());

        if (reference==null||reference.get()==null) return;

        // Only the Impl type receives click events; other listeners get nothing here.
        if (listener!=null && listener instanceof FAdsInterstitialListenerImpl){
            ((FAdsInterstitialListenerImpl) listener).onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdLeftApplication() {}

    @Override
    public void onAdOpened() {}
    /**
     * 插屏广告关闭
     */
    @Override
    public void onInterstitialClosed() {

        // Unlike the other events, the close event takes placementId first and sends no scene or
        // activity name.
        FAdsEventClose.track(placementId,Algorithm.enc(""),getAdChannel());

        if (reference==null||reference.get()==null) return;

        if (listener!=null){
            listener.onInterstitialAdClosed();
        }
    }
    /**
     * 插屏广告加载成功
     */
    @Override
    public void onInterstitialLoad() {

        // A successful load is reported as inventory and then as availability true.
        FAdsEventInventory.track(getAdChannel(),scene,placementId,getActivityName(),getNetworkPlatformId());

        if (reference==null||reference.get()==null) return;

        if (listener!=null&&listener instanceof FAdsInterstitialListenerImpl){
            ((FAdsInterstitialListenerImpl) listener).onInterstitialAdAvailabilityChanged(true);
        }

    }

    /**
     * 插屏广告加载失败
     */
    @Override
    public void onInterstitialLoadFail(@NonNull AdError adError) {
        // Logs each network's load result before the failure event, using the same ad object.
        printLoadFailAdnInfo();

        // Tracking gets the third-party SDK's message and code, while the listener below gets only
        // the SDK's own message.
        FAdsEventFail.track(getAdChannel(),scene,placementId,getActivityName(),
                getNetworkPlatformId(),adError.thirdSdkErrorMessage,adError.thirdSdkErrorCode+"",getNetworkRitId());

        if (reference==null||reference.get()==null) return;

        if (listener!=null){
            // Load failures reach the listener through the same show-failed method as show
            // failures.
            listener.onInterstitialAdShowFailed(adError.message);
        }

    }

    /**
     * 插屏广告展示
     */
    @Override
    public void onInterstitialShow() {

        // Reports the raw eCPM with event type 1, while the impression event below uses the
        // per-impression revenue derived from it.
        Bi.keyEventReport(1,placementId,getEcpm());

        FAdsEventImpression.track(getRevenueValue(),getAdChannel(),scene,placementId,getActivityName(),getNetworkPlatformId());

        // Both info events get identical arguments, so each show produces two info records.
        FAdsEventInfo.track(this.mContext,placementId,getAdChannel(),getNetworkPlatformId(),getNetworkRitId(),getEcpm());

        FAdsEventInfo1.track(this.mContext,placementId,getAdChannel(),getNetworkPlatformId(),getNetworkRitId(),getEcpm());

        if (reference==null||reference.get()==null) return;
        if (listener!=null && listener instanceof FAdsInterstitialListenerImpl){
            ((FAdsInterstitialListenerImpl) listener).onInterstitialAdShowed();
        }

        // The tip runs only when the activity is still alive and the listener step above did not
        // throw; popups comes from the constructor unchanged.
        TipToast.prepare();
        TipToast.showTip(popups);

    }

    /**
     * 插屏广告展示失败
     */
    @Override
    public void onInterstitialShowFail(@NonNull AdError adError) {


        FAdsEventFail.track(getAdChannel(),scene,placementId,getActivityName(),
                getNetworkPlatformId(),adError.thirdSdkErrorMessage,adError.thirdSdkErrorCode+"",getNetworkRitId());

        if (reference==null||reference.get()==null) return;

        if (listener!=null){
            listener.onInterstitialAdShowFailed(adError.message);
        }

    }

    /**
     * 打印广告加载信息
     */
    public void printLoadAdInfo() {
        // Without an ad there is nothing to log, so the method silently returns.
        if(null == interstitialAd) {
            return;
        }

        // Each bidding entry is logged on its own line; its preEcpm gets the same divide-by-100
        // and empty-as-zero rule as getEcpm.
        List<GMAdEcpmInfo> multiBiddingEcpm = interstitialAd.getMultiBiddingEcpm();

        if(multiBiddingEcpm != null) {
            for(GMAdEcpmInfo adEcpmInfo:multiBiddingEcpm){

                Logger.logError(Algorithm.enc(""), Algorithm.enc("") + adEcpmInfo.getAdNetworkPlatformId()
                        + Algorithm.enc("") + adEcpmInfo.getAdNetworkRitId() + Algorithm.enc("")
                        + adEcpmInfo.getReqBiddingType() + Algorithm.enc("") + (TextUtils.isEmpty(adEcpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(adEcpmInfo.getPreEcpm()) / 100)
                        + Algorithm.enc("") + adEcpmInfo.getLevelTag() + Algorithm.enc("") + adEcpmInfo.getErrorMsg()
                        + Algorithm.enc("") + adEcpmInfo.getRequestId() + Algorithm.enc("") + adEcpmInfo.getAdNetworkPlatformName()
                        + Algorithm.enc("") + adEcpmInfo.getCustomAdNetworkPlatformName()
                );
            }
        }

        // The winning entry is logged after the bidding list, with the same fields.
        GMAdEcpmInfo bestEcpm = interstitialAd.getBestEcpm();
        if(bestEcpm != null) {
            Logger.logError(Algorithm.enc(""), Algorithm.enc("") + bestEcpm.getAdNetworkPlatformId()
                    + Algorithm.enc("") + bestEcpm.getAdNetworkRitId() + Algorithm.enc("")
                    + bestEcpm.getReqBiddingType() + Algorithm.enc("") + (TextUtils.isEmpty(bestEcpm.getPreEcpm()) ? 0 : Double.parseDouble(bestEcpm.getPreEcpm()) / 100)
                    + Algorithm.enc("") + bestEcpm.getLevelTag() + Algorithm.enc("") + bestEcpm.getErrorMsg()
                    + Algorithm.enc("") + bestEcpm.getRequestId() + Algorithm.enc("") + bestEcpm.getAdNetworkPlatformName()
                    + Algorithm.enc("") + bestEcpm.getCustomAdNetworkPlatformName()
            );
        }

        // Cached entries come last, so a full dump reads bidding, best, then cache.
        List<GMAdEcpmInfo> cacheList = interstitialAd.getCacheList();
        if(cacheList != null) {

            for(GMAdEcpmInfo adEcpmInfo:cacheList){
                Logger.logError(Algorithm.enc(""), Algorithm.enc("") + adEcpmInfo.getAdNetworkPlatformId()
                        + Algorithm.enc("") + adEcpmInfo.getAdNetworkRitId() + Algorithm.enc("")
                        + adEcpmInfo.getReqBiddingType() + Algorithm.enc("") + (TextUtils.isEmpty(adEcpmInfo.getPreEcpm()) ? 0 : Double.parseDouble(adEcpmInfo.getPreEcpm()) / 100)
                        + Algorithm.enc("") + adEcpmInfo.getLevelTag() + Algorithm.enc("") + adEcpmInfo.getErrorMsg()
                        + Algorithm.enc("") + adEcpmInfo.getRequestId() + Algorithm.enc("") + adEcpmInfo.getAdNetworkPlatformName()
                        + Algorithm.enc("") + adEcpmInfo.getCustomAdNetworkPlatformName()
                );
            }

        }
    }


    /**
     * 加载失败的adn错误信息
     */
    public void printLoadFailAdnInfo(){

        if (interstitialAd == null) return;

        // The load info list is concatenated through its toString, so a null list prints as
        // "null".
        Logger.logError(Algorithm.enc(""), Algorithm.enc("") + interstitialAd.getAdLoadInfoList());

    }


    /**
     * 打印广告展示信息
     */
    public void printSHowAdInfo(){

        if(null == interstitialAd) {
            return;
        }

        // The show eCPM exists only once an ad has been shown; before that the method logs
        // nothing.
        GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
        if(showEcpm == null) {
            return;
        }

        Logger.logError(Algorithm.enc(""), Algorithm.enc("") + showEcpm.getAdNetworkPlatformName() +
                Algorithm.enc("") + showEcpm.getCustomAdNetworkPlatformName() +
                Algorithm.enc("") + showEcpm.getAdNetworkRitId() + Algorithm.enc("") +
                (TextUtils.isEmpty(showEcpm.getPreEcpm()) ? 0 : Double.parseDouble(showEcpm.getPreEcpm()) / 100));

    }


}

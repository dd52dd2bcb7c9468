/*
 * Receives the GroMore banner ad callbacks, tracks each event with the FAds tracking classes, and
 * passes it on to an FAdsBannerListener while the context in the weak reference still exists. A
 * successful load puts the SDK's banner view into the given container after clearing it, and a
 * load failure clears it. A show is reported through Bi and through the impression and info
 * events, and it reaches the listener as onAdReady.
 */
package com.rallevio.tt.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsBannerListener;
import com.rallevio.tt.ui.FAdsBannerListenerImpl;

import java.lang.ref.WeakReference;

import support.Logger;
import com.rallevio.tt.interstitial.TextResolver;

public final class BannerAdTracker implements GMBannerAdListener, GMBannerAdLoadCallback {
    /**
     * The callbacks test this weak reference before calling the listener; the plain context field
     * is what tracking and the class-name lookup use.
     */
    WeakReference<Context> contextRef;
    FAdsBannerListener listener;
    Context context;
    String placementId;
    String scene;
    GMBannerAd bannerAd;
    RelativeLayout container;

    public BannerAdTracker(Context context, FAdsBannerListener listener, GMBannerAd bannerAd, RelativeLayout container
    , String placementId, String scene) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.bannerAd = bannerAd;
        this.container = container;
    }

    private String getContextClassName() {
        return context == null ? "" : context.getClass().getName();
    }

    private String getAdNetworkPlatformId() {
        return bannerAd == null ? "" : bannerAd.getAdNetworkPlatformId() + "";
    }

    private String getAdNetworkRitId() {
        return bannerAd == null ? "" : bannerAd.getAdNetworkRitId() + "";
    }

    // Pre-eCPM reported by the SDK, divided by 100; 0 when absent
    private double getEcpmValue() {
        return bannerAd == null ? 0 : (TextUtils.isEmpty(bannerAd.getPreEcpm()) ? 0 : Double.parseDouble(bannerAd.getPreEcpm()) / 100);
    }

    /**
     * Removes every child of the container, including views this tracker did not add.
     */
    private void removeBannerViews() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public final void onAdClicked() {
        // Unlike close and load, a click is forwarded to any listener type.
        FAdsEventClick.track(TextResolver.resolve(""), scene, placementId, getContextClassName(), getAdNetworkPlatformId());
        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }
        if (this.listener != null) {
            this.listener.onAdClicked();
        }

    }

    @Override
    public final void onAdClosed() {
        FAdsEventClose.track(placementId, TextResolver.resolve(""), TextResolver.resolve(""));
        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }
        if (this.listener != null && this.listener instanceof FAdsBannerListenerImpl) {
            ((FAdsBannerListenerImpl) this.listener).onAdClose();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        // The load info is logged before tracking, and only when a banner ad object exists.
        if (bannerAd != null) {
            Logger.logError(TextResolver.resolve(""), TextResolver.resolve(
            "") + bannerAd.getAdLoadInfoList());
        }
        FAdsEventFail.track(TextResolver.resolve(""), scene, placementId, getContextClassName(),
                getAdNetworkPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getAdNetworkRitId());
        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }
        // The container is cleared only when a listener exists and the context is alive; otherwise
        // the old views stay.
        if (this.listener != null) {
            removeBannerViews();
            this.listener.onAdFailed(adError.message);
        }
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdLoaded() {
        // A load is tracked, announced to Impl listeners, and then the container's contents are
        // replaced with the new banner view.
        FAdsEventInventory.track(TextResolver.resolve(""), scene, placementId,
                getContextClassName(), getAdNetworkPlatformId());
        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }
        if (this.listener != null && this.listener instanceof FAdsBannerListenerImpl) {
            ((FAdsBannerListenerImpl) this.listener).onAdLoad();
        }
        // Clearing before adding leaves the container holding only the latest banner across
        // reloads; if the context is gone, the method returned earlier and no view is added.
        removeBannerViews();
        if (bannerAd != null) {
            View banner = bannerAd.getBannerView();
            if (banner != null) {
                if (this.container != null) {
                    this.container.addView(banner);
                }
            }
        }

    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdShow() {
        // Bi receives the eCPM after division by 100, such as 12.34 for "1234", and the impression
        // event receives 0.01234 after a further division by 1000.
        Bi.keyEventReport(1, placementId,getEcpmValue());
        FAdsEventImpression.track(getEcpmValue() / 1000,
                TextResolver.resolve(""), scene, placementId,
                getContextClassName(), getAdNetworkPlatformId());

        FAdsEventInfo.track(context, placementId, TextResolver.resolve(""), getAdNetworkPlatformId(),
                getAdNetworkRitId(), getEcpmValue());

        FAdsEventInfo1.track(context, placementId, TextResolver.resolve(""), getAdNetworkPlatformId(),
                getAdNetworkRitId(), getEcpmValue());

        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }

        // The listener's ready signal comes on show, not on load.
        if (this.listener != null) {
            this.listener.onAdReady();
        }
    }

    @Override
    public final void onAdShowFail(AdError adError) {
        // A show failure sends the same fail event as a load failure, but it does not clear the
        // container.
        FAdsEventFail.track(TextResolver.resolve(""), scene, placementId,
        getContextClassName(), getAdNetworkPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getAdNetworkRitId());
        if (this.contextRef == null || this.contextRef.get() == null) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdFailed(adError.message);
        }
    }
}

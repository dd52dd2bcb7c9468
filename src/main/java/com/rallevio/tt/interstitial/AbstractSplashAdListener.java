/*
 * Bridges the ad SDK's splash load and display callbacks to the app's FAdsSplashListener,
 * recording tracking events along the way. A successful load records an inventory event, notifies
 * the listener and then calls showAd into the container; the show, click, skip, dismiss and
 * failure callbacks follow. Each callback except onAdDismiss records its event first, then checks
 * the weak context reference, and skips the listener call if that reference has been cleared. The
 * skip and dismiss callbacks empty the container before notifying the listener. Private helpers
 * derive the reporting fields from the held splash ad and return empty strings or zero when it is
 * null.
 */
package com.rallevio.tt.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsSplashListener;
import com.rallevio.tt.ui.FAdsSplashListenerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbstractSplashAdListener implements GMSplashAdListener, GMSplashAdLoadCallback {
    Context mContext;
    /**
     * Acts as the gate checked before every listener call, after tracking: once get() returns
     * null, the callbacks still record events but no longer reach the listener.
     */
    WeakReference<Context> reference;
    FrameLayout container;
    FAdsSplashListener listener;
    String placementId;
    String scene;
    GMSplashAd splashAd;

    public AbstractSplashAdListener(Context mContext, GMSplashAd splashAd, FrameLayout container, FAdsSplashListener listener, String placementId, String scene) {
        this.mContext = mContext;
        this.reference = new WeakReference(this.mContext);
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.splashAd = splashAd;
        this.container = container;
    }

    /**
     * 获取 Context 类名
     */
    private String getContextClassName() {
        // A null context yields an empty class name, so the tracking calls still run without a
        // context.
        if (mContext == null) {
            return "";
        }

        return mContext.getClass().getName();
    }

    /**
     * 广告类型
     */
    private String getAdType() {
        return Texts.TextResolver.resolve("");
    }

    /**
     * 聚合平台ID
     */
    private String getPlatformId() {
        if (splashAd == null) {
            return "";
        }

        // Appending an empty string turns the SDK's platform id into the string form that the
        // tracking calls take.
        return splashAd.getAdNetworkPlatformId() + "";
    }

    /**
     * 广告位ID
     */
    private String getRitId() {
        if (splashAd == null) {
            return "";
        }

        return splashAd.getAdNetworkRitId() + "";
    }

    /**
     * 广告预估收益
     */
    private double getPreEcpm() {
        if (splashAd == null) {
            return 0.0D;
        }

        // An empty or null preEcpm string counts as zero rather than being parsed.
        if (TextUtils.isEmpty(splashAd.getPreEcpm())) {
            return 0.0D;
        }

        // The SDK's string is parsed and divided by 100, so "1500" gives 15.0.
        return Double.parseDouble(splashAd.getPreEcpm()) / 100D;
    }

    /**
     * 广告预估收益 / 1000
     */
    private double getPreEcpmYuan() {
        // Applies a further division by 1000 to the getPreEcpm value, so "1500" gives 15.0 / 1000
        // = 0.015.
        return getPreEcpm() / 1000D;
    }

    /**
     * 清除广告容器
     */
    private void clearContainer() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * 点击
     */
    @Override
    public void onAdClicked() {
        // The click is tracked before the reference check, so it is recorded even when the context
        // is gone.
        FAdsEventClick.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId());

        if (reference == null || reference.get() == null) {
            return;
        }

        // Only listeners that are FAdsSplashListenerImpl instances receive the click; any other
        // FAdsSplashListener gets nothing here.
        if (listener != null) {
            // 广告被点击
            if (listener instanceof FAdsSplashListenerImpl) {
                ((FAdsSplashListenerImpl) listener).onSplashAdClicked();
            }
        }
    }

    /**
     * Launch 关闭
     */
    @Override
    public void onAdDismiss() {
        // No tracking event is recorded on dismiss, unlike onAdSkip.
        if (reference == null || reference.get() == null) {
            return;
        }

        // The container is cleared only when a listener is set, so with a null listener the ad
        // views stay attached.
        if (listener != null) {
            clearContainer();
            // 广告被关闭
            listener.onSplashAdClosed();
        }
    }

    /**
     * 拉取广告超时
     */
    @Override
    public void onAdLoadTimeout() {
        // Timeout is reported through the same failure event as the load and show errors, with an
        // empty error code argument.
        FAdsEventFail.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId(), Texts.TextResolver.resolve(""), "", getRitId());
        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            listener.onSplashAdFailed(Texts.TextResolver.resolve(""));
        }
    }

    /**
     * 广告展示回调
     */
    @Override
    public void onAdShow() {
        // The three value-carrying reports below take the getPreEcpm value, while the impression
        // event takes the value divided by a further 1000.
        Bi.keyEventReport(1, placementId, getPreEcpm());

        FAdsEventImpression.track(getPreEcpmYuan(), getAdType(), scene, placementId, getContextClassName(), getPlatformId());

        FAdsEventInfo.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getPreEcpm());

        FAdsEventInfo1.track(mContext, placementId, getAdType(), getPlatformId(), getRitId(), getPreEcpm());

        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            // 广告开始展示
            if (listener instanceof FAdsSplashListenerImpl) {
                ((FAdsSplashListenerImpl) listener).onSplashAdShowed();
            }
        }
    }

    /**
     * AdError 错误码
     * 启动页展示失败回调
     */
    @Override
    public void onAdShowFail(@NonNull AdError adError) {
        // Tracking takes the third-party SDK's message and code, while the listener receives the
        // SDK's own adError.message.
        FAdsEventFail.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getRitId());

        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            listener.onSplashAdFailed(adError.message);
        }
    }

    /**
     * Launch 跳过
     */
    @Override
    public void onAdSkip() {
        // Skipping records a close event, then clears the container and notifies the listener in
        // the same way as onAdDismiss.
        FAdsEventClose.track(placementId, Texts.TextResolver.resolve(""), getAdType());

        if (reference == null || reference.get() == null) {
           return;
        }

        if (listener != null) {
            clearContainer();
            // 广告被关闭
            listener.onSplashAdClosed();
        }
    }

    /**
     * AdError 错误码
     * 加载失败
     */
    @Override
    public void onSplashAdLoadFail(@NonNull AdError adError) {
        // The load-info list is logged before the failure is tracked, while splashAd still holds
        // it.
        printLoadFailAdnInfo();

        FAdsEventFail.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getRitId());

        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            listener.onSplashAdFailed(adError.message);
        }
    }

    /**
     * 加载成功
     */
    @Override
    public void onSplashAdLoadSuccess() {
        // A successful load leads straight to display; the listener hears onSplashAdLoad before
        // showAd is called.
        FAdsEventInventory.track(getAdType(), scene, placementId, getContextClassName(), getPlatformId());

        // If the context reference is cleared, this early return also skips showAd, so the ad is
        // never displayed.
        if (reference == null || reference.get() == null) {
            return;
        }

        if (listener != null) {
            // 广告加载成功
            if (listener instanceof FAdsSplashListenerImpl) {
                ((FAdsSplashListenerImpl) listener).onSplashAdLoad();
            }
        }

        // showAd renders into the container given at construction; the show, click and close
        // callbacks follow from this call.
        if (splashAd != null) {
            splashAd.showAd(container);
        }
    }

    /**
     * 打印多阶竞价、最佳及缓存广告的 ECPM 信息
     */
    public void printLoadAdInfo() {
        // Logs three sources in turn (multi-level bidding results, the best bid and cached ads),
        // each entry with the same field order and the preEcpm divided by 100, or 0 when empty.
        if (splashAd == null) {
            return;
        }

        // A null list is skipped, not treated as an error.
        List<GMAdEcpmInfo> multiBiddingEcpm = splashAd.getMultiBiddingEcpm();
        if (multiBiddingEcpm != null) {
            for (GMAdEcpmInfo info : multiBiddingEcpm) {
                Logs.Logger.logError(Texts.TextResolver.resolve(""),
                        Texts.TextResolver.resolve("") + info.getAdNetworkPlatformId() +
                                Texts.TextResolver.resolve("") + info.getAdNetworkRitId()
                                + Texts.TextResolver.resolve("") + info.getReqBiddingType() +
                                Texts.TextResolver.resolve("") + (TextUtils.isEmpty(info.getPreEcpm()) ? 0D : Double.parseDouble(info.getPreEcpm()) / 100D) +
                                Texts.TextResolver.resolve("") + info.getLevelTag() + Texts.TextResolver.resolve("") + info.getErrorMsg() +
                                Texts.TextResolver.resolve("") + info.getRequestId() +
                                Texts.TextResolver.resolve("") + info.getAdNetworkPlatformName() +
                                Texts.TextResolver.resolve("") + info.getCustomAdNetworkPlatformName());
            }
        }

        // The best bid is a single entry, logged only when the SDK returns one.
        GMAdEcpmInfo bestEcpm = splashAd.getBestEcpm();
        if (bestEcpm != null) {
            Logs.Logger.logError(Texts.TextResolver.resolve(""),
                    Texts.TextResolver.resolve("") + bestEcpm.getAdNetworkPlatformId() +
                            Texts.TextResolver.resolve("") + bestEcpm.getAdNetworkRitId()
                            + Texts.TextResolver.resolve("") + bestEcpm.getReqBiddingType() +
                            Texts.TextResolver.resolve("") + (TextUtils.isEmpty(bestEcpm.getPreEcpm()) ? 0D : Double.parseDouble(bestEcpm.getPreEcpm()) / 100D) +
                            Texts.TextResolver.resolve("") + bestEcpm.getLevelTag() + Texts.TextResolver.resolve("") + bestEcpm.getErrorMsg() +
                            Texts.TextResolver.resolve("") + bestEcpm.getRequestId() +
                            Texts.TextResolver.resolve("") + bestEcpm.getAdNetworkPlatformName() +
                            Texts.TextResolver.resolve("") + bestEcpm.getCustomAdNetworkPlatformName());
        }

        // Cached ads are listed one per log line, in the same format as the bidding entries above.
        List<GMAdEcpmInfo> cacheList = splashAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo info : cacheList) {
                Logs.Logger.logError(Texts.TextResolver.resolve(""),
                        Texts.TextResolver.resolve("") + info.getAdNetworkPlatformId() +
                                Texts.TextResolver.resolve("") + info.getAdNetworkRitId()
                                + Texts.TextResolver.resolve("") + info.getReqBiddingType() +
                                Texts.TextResolver.resolve("") + (TextUtils.isEmpty(info.getPreEcpm()) ? 0D : Double.parseDouble(info.getPreEcpm()) / 100D) +
                                Texts.TextResolver.resolve("") + info.getLevelTag() + Texts.TextResolver.resolve("") + info.getErrorMsg() +
                                Texts.TextResolver.resolve("") + info.getRequestId() +
                                Texts.TextResolver.resolve("") + info.getAdNetworkPlatformName() +
                                Texts.TextResolver.resolve("") + info.getCustomAdNetworkPlatformName());
            }
        }
    }

    /**
     * 打印加载失败的ADN信息
     */
    public void printLoadFailAdnInfo() {
        if (splashAd == null) {
            return;
        }

        // The whole load-info list is logged through string concatenation, so its content depends
        // on the list's and elements' toString.
        Logs.Logger.logError(Texts.TextResolver.resolve(""), Texts.TextResolver.resolve("") + splashAd.getAdLoadInfoList());
    }

    /**
     * 打印 showAd 之后展示的 ADN 信息
     */
    public void printSHowAdInfo() {
        if (splashAd == null) {
            return;
        }

        // Nothing is logged while the SDK has no shown-ad info.
        GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }

        // Logs the displayed ad's network names, ad unit id and its preEcpm divided by 100.
        Logs.Logger.logError(Texts.TextResolver.resolve(""),
                Texts.TextResolver.resolve("") + showEcpm.getAdNetworkPlatformName() +
                        Texts.TextResolver.resolve("") + showEcpm.getCustomAdNetworkPlatformName() +
                        Texts.TextResolver.resolve("") + showEcpm.getAdNetworkRitId() +
                        Texts.TextResolver.resolve("") + (TextUtils.isEmpty(showEcpm.getPreEcpm()) ? 0D : Double.parseDouble(showEcpm.getPreEcpm()) / 100D));
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// A native ad: a large picture with title, text and a "查看详情" button. Registered views report
// clicks; the ad reports itself shown once registered.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.Collections;
import java.util.List;

public class GMNativeAd extends GMBaseAd {
    /** A large picture, in the SDK's numbering. */
    private static final int IMAGE_MODE_LARGE = 3;
    /** Opens a page in the browser, in the SDK's numbering. */
    private static final int INTERACTION_BROWSER = 3;

    private final int number;
    private GMNativeAdListener listener;

    GMNativeAd(Context context, String adUnitId, int number) {
        super(context, adUnitId);
        this.number = number;
        loaded = true;
    }

    public boolean isExpressAd() {
        return false;
    }

    public int getAdImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public String getTitle() {
        return "推荐内容 " + number;
    }

    public String getDescription() {
        return "广告位 " + adUnitId;
    }

    public String getSource() {
        return "";
    }

    /** No picture is fetched: the layout's own placeholder shows. */
    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public String getIconUrl() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public String getActionText() {
        return "查看详情";
    }

    public TTNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike(activity);
    }

    /**
     * The callback is dropped, so this stub never reports a dislike choice, unlike the SDK.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    /** Express ads are drawn by the SDK; this one is not an express ad, so there is nothing to draw. */
    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void registerView(ViewGroup container, List<View> imageViews, List<View> clickViews, GMViewBinder binder) {
        View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClick();
        };
        for (View v : clickViews) if (v != null) v.setOnClickListener(click);
        for (View v : imageViews) if (v != null) v.setOnClickListener(click);
        // The stub reports the ad as shown on the next main-thread turn whether or not the
        // container is on screen, while the SDK reports a show only once the ad view is visible.
        later(() -> {
            if (listener != null) listener.onAdShow();
        }, 0);
    }
}

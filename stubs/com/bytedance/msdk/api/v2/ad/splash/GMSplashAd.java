// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// A splash ad: drawn into the given container for a moment, then dismissed.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMSplashAdLoadCallback callback) {
        answerLoad(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        GMSplashAdListener l = listener;
        if (!loaded || container == null) {
            if (l != null) l.onAdShowFail(new AdError(20002, "splash ad not ready"));
            return;
        }
        TextView ad = placeholder(container.getContext(), "开屏广告", 28, Color.rgb(40, 90, 60));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) l.onAdShow();
        // The stub's splash leaves by itself after SHOW_MILLIS and never reports a skip or a
        // click, unlike the SDK's splash, which the user can skip.
        later(() -> {
            container.removeView(ad);
            if (l != null) l.onAdDismiss();
        }, SHOW_MILLIS);
    }
}

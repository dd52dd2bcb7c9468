// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// A full-screen interstitial: covers the activity for a moment, then closes.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;
    private boolean shown;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        if (l == null) return;
        if (!isReady() || activity.isFinishing()) {
            l.onInterstitialFullShowFail(new AdError(20002, "interstitial not ready"));
            return;
        }
        shown = true;
        Dialog screen = showScreen(activity, "插屏广告");
        l.onInterstitialFullShow();
        // The stub closes the ad by itself after SHOW_MILLIS and never reports a click, while in
        // the SDK the user closes the ad.
        later(() -> {
            screen.dismiss();
            l.onInterstitialFullClosed();
        }, SHOW_MILLIS);
    }
}

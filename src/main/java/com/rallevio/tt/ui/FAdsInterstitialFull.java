/*
 * Loads a full-screen interstitial for the ad id and shows it as soon as it loads. A missing or
 * finishing activity fails at once through the listener, which may be null.
 */
package com.rallevio.tt.ui;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.rallevio.tt.interstitial.BaseInterstitialListener;

/** A full-screen interstitial, loaded and shown at once over the activity. */
public class FAdsInterstitialFull {

    public static void show(Activity activity, String adId, FAdsInterstitialFullListener listener) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onInterstitialAdShowFailed("no activity to show the interstitial in");
            return;
        }
        GMInterstitialFullAd ad = new GMInterstitialFullAd(activity, adId);
        ad.loadAd(new BaseInterstitialListener(activity, ad, listener, adId, "", false) {
            @Override
            public void onInterstitialFullAdLoad() {
                super.onInterstitialFullAdLoad();
                // The load listener is also set as the ad's show listener, so one object hears
                // both stages.
                ad.setAdInterstitialFullListener(this);
                ad.showAd(activity);
            }
        });
    }
}

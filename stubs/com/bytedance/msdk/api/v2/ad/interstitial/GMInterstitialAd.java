// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMInterstitialAd extends GMBaseAd {
    /**
     * This stub can neither load nor show an ad, unlike the SDK's interstitial class.
     */
    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }
}

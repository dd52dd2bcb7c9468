// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * This stub can neither load nor show an ad, unlike the SDK's full-screen video class.
 */
public class GMFullVideoAd extends GMBaseAd {
    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }
}

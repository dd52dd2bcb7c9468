// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// Loads native ads: each is a large-picture ad of the unit.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(int count, GMNativeAdLoadCallback callback) {
        answerLoad(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new GMNativeAd(context, adUnitId, i + 1));
            callback.onAdLoaded(ads);
        }, callback::onAdLoadedFail);
    }
}

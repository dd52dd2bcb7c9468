// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMBannerAd extends GMBaseAd {
    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public View getBannerView() {
        TextView banner = new TextView(context);
        banner.setText("横幅广告");
        return banner;
    }
}

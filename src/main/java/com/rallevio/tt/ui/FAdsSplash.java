/*
 * Loads a splash ad for the given id and sends its events to an AbstractSplashAdListener, which
 * holds the activity, the ad, the container and the caller's listener.
 */
package com.rallevio.tt.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.rallevio.tt.interstitial.AbstractSplashAdListener;

/** A splash ad drawn into the container as soon as it has loaded. */
public class FAdsSplash {

    public void show(Activity activity, String adId, FrameLayout container, FAdsSplashListener listener) {
        GMSplashAd ad = new GMSplashAd(activity, adId);
        // The empty braces create an anonymous subclass with no overrides.
        AbstractSplashAdListener callbacks = new AbstractSplashAdListener(activity, ad, container, listener, adId, "") {
        };
        ad.setAdSplashListener(callbacks);
        // The same object serves as the ad's splash listener and as its load callback.
        ad.loadAd(callbacks);
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// initialize starts it; its config counts as loaded a short moment later, and the callbacks
// waiting for it run then.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, String appId) {
        // The app id is ignored here and the config always counts as loaded, unlike the SDK, which
        // fetches its config and can fail.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (GMSettingConfigCallback callback : waiting) callback.configLoad();
        }, GMBaseAd.ANSWER_MILLIS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}

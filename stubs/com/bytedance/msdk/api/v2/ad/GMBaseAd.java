// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// What every ad object shares: its unit id, the eCPM it was bought at (in hundredths, as text),
// and the answer to a load a short moment later. Any unit with a non-blank id fills once the SDK's
// config has loaded; a blank id gets no fill.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class GMBaseAd {
    /** How long the stand-in takes to answer a load and how long an ad stays on screen. */
    public static final long ANSWER_MILLIS = 300;
    public static final long SHOW_MILLIS = 1000;

    private static int loadCount;

    protected final Context context;
    protected final String adUnitId;
    private final String preEcpm;
    private final String requestId = UUID.randomUUID().toString();
    private final List<String> loadInfo = new ArrayList<>();
    protected boolean loaded;

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        // the bids vary from load to load: 100.00 to 190.00
        preEcpm = String.valueOf(10000 + 1000 * (loadCount++ % 10));
    }

    protected static void later(Runnable answer, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delay);
    }

    /** Answers the load after a short delay. */
    protected void answerLoad(Runnable filled, java.util.function.Consumer<AdError> failed) {
        later(() -> {
            // The stub makes no request: the answer rests on these two checks alone, while the SDK
            // asks its ad networks, which may decline even a valid unit.
            if (GMMediationAdSdk.configLoadSuccess() && !adUnitId.trim().isEmpty()) {
                loaded = true;
                loadInfo.add(adUnitId + ": filled");
                filled.run();
            } else {
                loadInfo.add(adUnitId + ": no fill");
                failed.accept(new AdError(20001, "no fill for ad unit '" + adUnitId + "'"));
            }
        }, ANSWER_MILLIS);
    }

    /** A full-screen placeholder for an ad that covers the activity. */
    protected static Dialog showScreen(Activity activity, String label) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(activity, label, 24, Color.rgb(40, 40, 90));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** The placeholder's face: its label in white on a plain colour. */
    protected static TextView placeholder(Context context, String label, int textSp, int background) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(textSp);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        return view;
    }

    private GMAdEcpmInfo ecpmInfo() {
        return new GMAdEcpmInfo(getAdNetworkPlatformId(), adUnitId, preEcpm, requestId);
    }

    /**
     * This is always 1 in this stub, whichever unit filled; the SDK reports the network that
     * actually served the ad.
     */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfo;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return loaded ? Collections.singletonList(ecpmInfo()) : Collections.emptyList();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return loaded ? ecpmInfo() : null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return getMultiBiddingEcpm();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo();
    }
}

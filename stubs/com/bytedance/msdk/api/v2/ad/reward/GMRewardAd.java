// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// A rewarded video: shown for a moment, then verified as watched through and closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMAdSlotRewardVideo adSlot;
    private GMRewardedAdListener listener;
    private boolean shown;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        adSlot = slot;
        answerLoad(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public GMAdSlotRewardVideo getAdSlot() {
        return adSlot;
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        if (l == null) return;
        if (!isReady()) {
            l.onRewardedAdShowFail(new AdError(20002, "rewarded video not ready"));
            return;
        }
        shown = true;
        Dialog screen = showScreen(activity, "激励视频");
        l.onRewardedAdShow();
        // In this stub every show ends as watched through, with a verified reward, and closes
        // itself; the SDK waits for the user, who may skip or close.
        later(() -> {
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem(true));
            screen.dismiss();
            l.onRewardedAdClosed();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        listener = null;
    }
}

/*
 * Starts the mediation SDK at app start and keeps two values for the rest of the wrapper: the
 * application context and whether download ads must ask first. Builder gathers the ad id, channel
 * and log flag. build stores the static state, initialises the SDK with the ad id, hands the
 * single rewarded unit to FAdsRewardedVideo and writes the queue copy. A second build overwrites
 * both statics and repeats the set-up.
 */
package com.rallevio.tt.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.rallevio.tt.interstitial.EventQueuePeeker;

import java.util.Collections;
import java.util.List;

import ad.RewardAdManager;
import app.brirelor.ChannelUtils;
import app.util.Logger;

/**
 * The ad wrapper's set-up: Builder.build starts the mediation SDK and gives the rewarded video its
 * ad units.
 */
public class FAds {
    private static boolean needTip;
    /**
     * Null until build runs.
     */
    private static Context appContext;

    private FAds() {
    }

    /** Whether a download ad asks before it downloads: so on the app-store channels. */
    public static boolean isNeedTip() {
        return needTip;
    }

    public static Context getContext() {
        return appContext;
    }

    public static class Builder {
        private final Context context;
        private String adsId = "";
        private String channel = "";
        private boolean log;

        public Builder(Context context) {
            // Holding only the application context keeps a passed activity from being kept alive
            // by the static field.
            this.context = context.getApplicationContext();
        }

        public Builder setAds(String adsId) {
            this.adsId = adsId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLog(boolean log) {
            this.log = log;
            return this;
        }

        /** The SDK runs in this process only. */
        public Builder setMultiProcess(boolean multiProcess) {
            return this;
        }

        /** The SDK needs no entry activity of its own. */
        public Builder setEnterActivity(Class<? extends Activity> activity) {
            return this;
        }

        public FAds build() {
            appContext = context;
            // This is set before the SDK starts, so isNeedTip is ready once build returns.
            needTip = ChannelUtils.isWhitelistedChannel(context);
            GMMediationAdSdk.initialize(context, adsId);
            List<String> rewardIds = Collections.singletonList(RewardAdManager.INSTANCE.getRewardVideoId());
            FAdsRewardedVideo.init(rewardIds);
            // init resets the queue's backup after the queue itself; their storage keys may be the
            // same, so the queue is written again last and a show finds its ad units.
            EventQueuePeeker.setQueue(rewardIds.toString());
            // The channel is only logged here, never passed to the SDK.
            if (log) Logger.logError("FAds", "ads " + adsId + " on channel " + channel + ", rewarded units " + rewardIds);
            return new FAds();
        }
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// The request of a rewarded video: its custom data and the reward it names.
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotRewardVideo {
    private final Map<String, String> customData;
    private final String rewardName;
    private final int rewardAmount;

    private GMAdSlotRewardVideo(Builder builder) {
        customData = builder.customData;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private Map<String, String> customData = new HashMap<>();
        private String rewardName = "";
        private int rewardAmount;

        public Builder setMuted(boolean muted) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { return this; }

        public Builder setDownloadType(int type) { return this; }

        public Builder setCustomData(Map<String, String> data) {
            customData = data;
            return this;
        }

        public Builder setRewardName(String name) {
            rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) { return this; }

        public Builder setUseSurfaceView(boolean use) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}

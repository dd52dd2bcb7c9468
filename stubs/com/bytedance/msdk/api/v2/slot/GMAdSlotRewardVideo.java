// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// The request of a rewarded video: its custom data.
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotRewardVideo {
    private final Map<String, String> customData;

    private GMAdSlotRewardVideo(Builder builder) {
        customData = builder.customData;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static class Builder {
        private Map<String, String> customData = new HashMap<>();

        public Builder setMuted(boolean muted) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { return this; }

        public Builder setDownloadType(int type) { return this; }

        public Builder setCustomData(Map<String, String> data) {
            customData = data;
            return this;
        }

        public Builder setRewardName(String name) { return this; }

        public Builder setRewardAmount(int amount) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setUseSurfaceView(boolean use) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        /**
         * Only the custom data reaches the built slot; every other setting, such as reward name,
         * amount or user id, is dropped, unlike the SDK.
         */
        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// What a watched rewarded video earns; rewardVerify is false when it was not watched through.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verified;

    public RewardItem(boolean verified) {
        this.verified = verified;
    }

    public boolean rewardVerify() {
        return verified;
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// What a watched rewarded video earns; rewardVerify is false when it was not watched through.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verified;
    private final float amount;
    private final String name;

    public RewardItem(boolean verified, float amount, String name) {
        this.verified = verified;
        this.amount = amount;
        this.name = name;
    }

    public boolean rewardVerify() {
        return verified;
    }

    public float getAmount() {
        return amount;
    }

    public String getRewardName() {
        return name;
    }
}

/*
 * Callbacks a rewarded video reports: a failed show, closing and the reward.
 */
package com.rallevio.tt.ui;

public interface FAdsRewardedVideoListener {
    void onRewardedVideoAdShowFailed(String message);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdRewarded();
}

/*
 * Subclasses override just the callbacks they need. onAdRewarded and onRewardedVideoAdRewarded are
 * separate methods, so overriding one does not receive the other's call.
 */
package com.rallevio.tt.ui;

/**
 * A rewarded-video listener that also hears the ad's eCPM when it loads, the reward with its eCPM,
 * network and request id, and a refused reward (code 1: the ad was skipped). Every callback does
 * nothing until overridden.
 */
public class FAdsRewardedVideoListenerExtend extends FAdsRewardedVideoListenerImpl {

    public void onAdLoad(double ecpm) {
    }

    public void onAdRewarded(double ecpm, String adn, String reqId) {
    }

    /**
     * A refused reward arrives here with its code; 1, for skipped, is the same value as
     * FAdsReward.SKIPPED.
     */
    public void onAdFailed(int code, String message) {
    }

    @Override
    public void onRewardedVideoAdShowFailed(String message) {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdRewarded() {
    }

    @Override
    public void onRewardedVideoAdClicked() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdShowed() {
    }
}

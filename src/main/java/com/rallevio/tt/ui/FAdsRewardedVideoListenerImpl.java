/*
 * Adds click, availability-change and shown callbacks to the rewarded-video listener; every
 * subclass must implement all three.
 */
package com.rallevio.tt.ui;

public abstract class FAdsRewardedVideoListenerImpl implements FAdsRewardedVideoListener {
    public abstract void onRewardedVideoAdClicked();

    public abstract void onRewardedVideoAvailabilityChanged(boolean available);

    public abstract void onRewardedVideoAdShowed();
}

/*
 * Subclasses must also handle clicks, availability changes and the interstitial being shown.
 */
package com.rallevio.tt.ui;

public abstract class FAdsInterstitialFullListenerImpl implements FAdsInterstitialFullListener {
    public abstract void onInterstitialAdClicked();

    public abstract void onInterstitialAdAvailabilityChanged(boolean available);

    public abstract void onInterstitialAdShowed();
}

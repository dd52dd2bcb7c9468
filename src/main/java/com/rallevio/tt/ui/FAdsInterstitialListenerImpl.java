/*
 * Subclasses must also handle clicks, availability changes and the moment it shows.
 */
package com.rallevio.tt.ui;

public abstract class FAdsInterstitialListenerImpl implements FAdsInterstitialListener {
    public abstract void onInterstitialAdClicked();

    public abstract void onInterstitialAdAvailabilityChanged(boolean available);

    public abstract void onInterstitialAdShowed();
}

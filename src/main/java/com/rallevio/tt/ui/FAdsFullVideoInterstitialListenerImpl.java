/*
 * Subclasses must also handle clicks, availability changes and the moment the interstitial shows.
 */
package com.rallevio.tt.ui;

public abstract class FAdsFullVideoInterstitialListenerImpl implements FAdsFullVideoInterstitialListener {
    public abstract void onInterstitialAdClicked();

    public abstract void onInterstitialAdAvailabilityChanged(boolean available);

    public abstract void onInterstitialAdShowed();
}

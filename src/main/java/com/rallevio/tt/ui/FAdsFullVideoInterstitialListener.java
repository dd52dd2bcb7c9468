/*
 * Callbacks for a full-video interstitial: a failed show with its message, and closing.
 */
package com.rallevio.tt.ui;

public interface FAdsFullVideoInterstitialListener {
    void onInterstitialAdShowFailed(String message);

    void onInterstitialAdClosed();
}

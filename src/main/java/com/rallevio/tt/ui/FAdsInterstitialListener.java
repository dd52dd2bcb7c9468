/*
 * Callbacks an interstitial reports: a failed show with its message, and closing.
 */
package com.rallevio.tt.ui;

public interface FAdsInterstitialListener {
    void onInterstitialAdShowFailed(String message);

    void onInterstitialAdClosed();
}

/*
 * Callbacks a full-screen interstitial reports: a failed show with its message, and closing.
 */
package com.rallevio.tt.ui;

public interface FAdsInterstitialFullListener {
    void onInterstitialAdShowFailed(String message);

    void onInterstitialAdClosed();
}

/*
 * Callbacks for when a splash ad closes and when it fails, with a message.
 */
package com.rallevio.tt.ui;

public interface FAdsSplashListener {
    void onSplashAdClosed();

    void onSplashAdFailed(String message);
}

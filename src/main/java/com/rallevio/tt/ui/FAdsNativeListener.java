/*
 * Callbacks a native ad reports: ready, failed with a message, and clicked.
 */
package com.rallevio.tt.ui;

public interface FAdsNativeListener {
    void onAdReady();

    void onAdFailed(String message);

    void onAdClicked();
}

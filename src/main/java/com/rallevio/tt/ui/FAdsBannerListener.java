/*
 * Callbacks a banner ad reports: click, failed load with a message, and ready.
 */
package com.rallevio.tt.ui;

public interface FAdsBannerListener {
    void onAdClicked();

    void onAdFailed(String message);

    void onAdReady();
}

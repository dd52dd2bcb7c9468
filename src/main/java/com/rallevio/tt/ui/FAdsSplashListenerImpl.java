/*
 * Extends the splash listener with click, shown and load callbacks that subclasses must implement.
 */
package com.rallevio.tt.ui;

public abstract class FAdsSplashListenerImpl implements FAdsSplashListener {
    public abstract void onSplashAdClicked();

    public abstract void onSplashAdShowed();

    public abstract void onSplashAdLoad();
}

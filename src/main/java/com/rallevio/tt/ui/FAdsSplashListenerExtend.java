/*
 * Gives all five splash callbacks empty bodies: the two from FAdsSplashListener and the three that
 * FAdsSplashListenerImpl adds. An instance can therefore be created directly, or subclassed with
 * only the needed callbacks overridden.
 */
package com.rallevio.tt.ui;

/** A splash listener whose callbacks do nothing until overridden. */
public class FAdsSplashListenerExtend extends FAdsSplashListenerImpl {

    @Override
    public void onSplashAdClosed() {
    }

    @Override
    public void onSplashAdFailed(String message) {
    }

    @Override
    public void onSplashAdClicked() {
    }

    @Override
    public void onSplashAdShowed() {
    }

    @Override
    public void onSplashAdLoad() {
    }
}

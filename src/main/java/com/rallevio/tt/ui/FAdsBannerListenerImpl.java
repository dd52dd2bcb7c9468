/*
 * Adds close and load callbacks that every banner listener subclass must implement.
 */
package com.rallevio.tt.ui;

public abstract class FAdsBannerListenerImpl implements FAdsBannerListener {
    public abstract void onAdClose();

    public abstract void onAdLoad();
}

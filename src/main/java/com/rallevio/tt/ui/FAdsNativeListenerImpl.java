/*
 * Subclasses must also handle the ad loading and closing.
 */
package com.rallevio.tt.ui;

public abstract class FAdsNativeListenerImpl implements FAdsNativeListener {
    public abstract void onAdLoad();

    public abstract void onAdClose();
}

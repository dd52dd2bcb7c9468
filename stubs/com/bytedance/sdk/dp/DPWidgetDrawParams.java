// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// the settings of a draw feed.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    IDPNewsListener listener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    /**
     * Both are dropped here; the SDK uses them for its close button.
     */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}

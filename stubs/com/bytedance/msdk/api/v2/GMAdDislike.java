// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// The "not interested" choice of a native ad, as a one-item dialog.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.app.AlertDialog;

public class GMAdDislike {
    private static final String REASON = "不感兴趣";
    private final Activity activity;
    private GMDislikeCallback callback;

    public GMAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{REASON}, (dialog, which) -> {
                    if (callback != null) callback.onSelected(which, REASON);
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
        if (callback != null) callback.onShow();
    }
}

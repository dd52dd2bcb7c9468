// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.adapter.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}

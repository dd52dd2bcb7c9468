/*
 * Finds the activity behind the given context and gives the container a minimum height from the
 * size. It then loads the ad with a NativeAdRenderer that draws into the container and reports to
 * the listener. The shorter overloads use WRAP_CONTENT with no listener or scene, so their
 * failures go unreported.
 */
package com.rallevio.tt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.rallevio.tt.interstitial.NativeAdRenderer;

/** A native ad, loaded and drawn into the container. */
public class FAdsNative {

    public void show(Context context, String adId, RelativeLayout container) {
        show(context, adId, FAdsNativeSize.WRAP_CONTENT, container, null, null);
    }

    public void show(Context context, String adId, FAdsNativeSize size, RelativeLayout container) {
        show(context, adId, size, container, null, null);
    }

    /** The ad needs the activity that shows it; a context without one fails the load. */
    public void show(Context context, String adId, FAdsNativeSize size, RelativeLayout container,
                     FAdsNativeListener listener, String scene) {
        Activity activity = activityOf(context);
        if (activity == null || container == null) {
            if (listener != null) listener.onAdFailed("no activity to show the native ad in");
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // The size is in dp: NATIVE_375x284 on a density of 2.0 gives a 568-pixel minimum, while
        // WRAP_CONTENT, at 0 dp, leaves the height unset.
        if (size.heightDp > 0) container.setMinimumHeight((int) (size.heightDp * density));
        GMUnifiedNativeAd ad = new GMUnifiedNativeAd(activity, adId);
        ad.loadAd(1, new NativeAdRenderer(activity, ad, container, listener, adId, scene == null ? "" : scene));
    }

    private static Activity activityOf(Context context) {
        // Wrappers are peeled one base context at a time until an Activity appears; a chain ending
        // in a non-wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

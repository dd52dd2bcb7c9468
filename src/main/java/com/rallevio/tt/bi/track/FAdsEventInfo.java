/*
 * Sends ad_info with the placement, type, platform and rit id, and the eCPM as a number; the
 * context is not sent.
 */
package com.rallevio.tt.bi.track;

import android.content.Context;

public class FAdsEventInfo {
    public static void track(Context context, String placementId, String adType, String platformId, String ritId, double ecpm) {
        AdEvents.send("ad_info", "placementId", placementId, "adType", adType, "platformId", platformId, "ritId", ritId, "ecpm", ecpm);
    }
}

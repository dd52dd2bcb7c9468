/*
 * Sends ad_reward_verified with the same fields as ad_info: placement, type, platform, rit id and
 * eCPM.
 */
package com.rallevio.tt.bi.track;

import android.content.Context;

public class FAdsEventInfo1 {
    public static void track(Context context, String placementId, String adType, String platformId, String ritId, double ecpm) {
        AdEvents.send("ad_reward_verified", "placementId", placementId, "adType", adType, "platformId", platformId, "ritId", ritId, "ecpm", ecpm);
    }
}

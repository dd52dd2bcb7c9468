/*
 * Sends ad_reward_refused with the placement, type, platform, rit id and eCPM, the same fields as
 * ad_reward_verified.
 */
package com.rallevio.tt.bi.track;

import android.content.Context;

public class FAdsEventRewardRefused {
    public static void track(Context context, String placementId, String adType, String platformId, String ritId, double ecpm) {
        AdEvents.send("ad_reward_refused", "placementId", placementId, "adType", adType, "platformId", platformId, "ritId", ritId, "ecpm", ecpm);
    }
}

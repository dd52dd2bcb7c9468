/*
 * Sends ad_close with the placement, the close tag and the ad type.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventClose {
    public static void track(String placementId, String closeTag, String adType) {
        AdEvents.send("ad_close", "placementId", placementId, "closeTag", closeTag, "adType", adType);
    }
}

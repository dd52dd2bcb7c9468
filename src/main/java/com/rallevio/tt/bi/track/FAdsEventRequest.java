/*
 * Sends ad_request with the ad's type, scene, placement and context class, the preload flag as a
 * boolean and two extra strings.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventRequest {
    public static void track(String adType, String scene, String placementId, String contextClass, boolean preload, String extra1, String extra2) {
        AdEvents.send("ad_request", "adType", adType, "scene", scene, "placementId", placementId, "contextClass", contextClass, "preload", preload, "extra1", extra1, "extra2", extra2);
    }
}

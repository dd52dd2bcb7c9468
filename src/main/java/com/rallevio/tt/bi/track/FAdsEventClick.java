/*
 * Sends ad_click with the ad's type, scene, placement, context class and platform as string
 * values.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventClick {
    public static void track(String adType, String scene, String placementId, String contextClass, String platformId) {
        AdEvents.send("ad_click", "adType", adType, "scene", scene, "placementId", placementId, "contextClass", contextClass, "platformId", platformId);
    }
}

/*
 * Sends ad_impression with the revenue as a number, ahead of the ad's type, scene, placement,
 * context class and platform.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventImpression {
    public static void track(double revenue, String adType, String scene, String placementId, String contextClass, String platformId) {
        AdEvents.send("ad_impression", "revenue", revenue, "adType", adType, "scene", scene, "placementId", placementId, "contextClass", contextClass, "platformId", platformId);
    }
}

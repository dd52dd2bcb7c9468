/*
 * Sends ad_inventory with the ad's type, scene, placement, context class and platform.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventInventory {
    public static void track(String adType, String scene, String placementId, String contextClass, String platformId) {
        AdEvents.send("ad_inventory", "adType", adType, "scene", scene, "placementId", placementId, "contextClass", contextClass, "platformId", platformId);
    }
}

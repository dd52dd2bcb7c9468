/*
 * Sends ad_fail with the ad's identifying fields plus the error message and code.
 */
package com.rallevio.tt.bi.track;

public class FAdsEventFail {
    public static void track(String adType, String scene, String placementId, String contextClass, String platformId, String errMsg, String errCode) {
        // Without a rit id, the event still carries the ritId key, holding an empty string.
        track(adType, scene, placementId, contextClass, platformId, errMsg, errCode, "");
    }

    public static void track(String adType, String scene, String placementId, String contextClass, String platformId, String errMsg, String errCode, String ritId) {
        AdEvents.send("ad_fail", "adType", adType, "scene", scene, "placementId", placementId, "contextClass", contextClass,
                "platformId", platformId, "errMsg", errMsg, "errCode", errCode, "ritId", ritId);
    }
}

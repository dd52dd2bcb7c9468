// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// The bid that won an ad slot.
package com.bytedance.msdk.api;

/**
 * Bidding type is fixed at 1 and the network name at "standin", where the SDK reports each for the
 * winning ad.
 */
public class GMAdEcpmInfo {
    private final int platformId;
    private final String ritId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(int platformId, String ritId, String preEcpm, String requestId) {
        this.platformId = platformId;
        this.ritId = ritId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public int getAdNetworkPlatformId() {
        return platformId;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdNetworkPlatformName() {
        return getAdnName();
    }

    public String getCustomAdNetworkPlatformName() {
        return "";
    }

    public String getAdnName() {
        return "standin";
    }
}

// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// The app a download ad offers.
package com.bytedance.msdk.api.nativeAd;

import java.util.Map;

public class TTNativeAdAppInfo {
    private final String appName;
    private final Map<String, String> permissions;

    public TTNativeAdAppInfo(String appName, Map<String, String> permissions) {
        this.appName = appName;
        this.permissions = permissions;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return "";
    }

    public long getPackageSizeBytes() {
        return 0;
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public Map<String, String> getPermissionsMap() {
        return permissions;
    }
}

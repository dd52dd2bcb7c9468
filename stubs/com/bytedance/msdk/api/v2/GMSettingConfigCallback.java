// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}

// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// what the feed tells its host; every callback does nothing unless overridden.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPRequestFail(int code, String message, Map<String, Object> data) {
    }

    public void onDPPageChange(int position, Map<String, Object> data) {
    }
}

// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// its factory makes the draw feed, a vertical pager of numbered video pages that reports each page change.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return params -> new DrawFeed(params);
    }
}

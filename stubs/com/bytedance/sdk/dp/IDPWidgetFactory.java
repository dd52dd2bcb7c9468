// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// it makes the content widgets.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}

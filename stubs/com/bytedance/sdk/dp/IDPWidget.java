// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// a widget is shown through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}

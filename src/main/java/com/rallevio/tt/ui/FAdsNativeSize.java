/*
 * The heights a native ad's container gets; FAdsNative turns heightDp into pixels.
 */
package com.rallevio.tt.ui;

/** The height a native ad is given, in dp; 0 leaves it to the ad. */
public enum FAdsNativeSize {
    NATIVE_375x284(284),
    WRAP_CONTENT(0);

    final int heightDp;

    FAdsNativeSize(int heightDp) {
        this.heightDp = heightDp;
    }
}

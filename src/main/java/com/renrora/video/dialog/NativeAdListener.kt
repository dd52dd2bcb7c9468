/*
 * An ad listener whose close, ready, load, failure and click callbacks are all empty, so ad events
 * are ignored.
 */
package com.renrora.video.dialog

import com.rallevio.tt.ui.FAdsNativeListenerImpl

class NativeAdListener internal constructor() : FAdsNativeListenerImpl() {

    override fun onAdClose() {

    }

    override fun onAdReady() {

    }

    override fun onAdLoad() {

    }

    override fun onAdFailed(error: String) {

    }

    override fun onAdClicked() {
    }

}

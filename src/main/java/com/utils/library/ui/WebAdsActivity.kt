/*
 * Reuses CbWebViewActivity's page and extras through open, always with an empty title.
 */
package com.utils.library.ui

import android.content.Context

/** The landing page of an interactive ad. */
class WebAdsActivity : CbWebViewActivity() {
    companion object {
        fun startWebActivity(context: Context, url: String) = open(context, WebAdsActivity::class.java, url, "")
    }
}

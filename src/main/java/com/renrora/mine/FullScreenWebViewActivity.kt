/*
 * Reuses CbWebViewActivity's page loading and hides its toolbar after the base set-up has run.
 */
package com.renrora.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import com.utils.library.ui.CbWebViewActivity

/** A web page over the whole screen, without a title bar. */
class FullScreenWebViewActivity : CbWebViewActivity() {

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Hidden with GONE, not INVISIBLE, so the page also takes over the space the toolbar used.
        findViewById<View>(R.id.toolbar).visibility = View.GONE
    }

    companion object {
        /**
         * Opens this subclass through the base class's open helper, with the url and title.
         */
        fun start(context: Context, url: String, title: String) = open(context, FullScreenWebViewActivity::class.java, url, title)
    }
}

/*
 * A web page screen: start or open puts the url and title into the intent, and onCreated reads
 * them back. It then sets the title bar, turns on JavaScript and DOM storage, and loads the url.
 * Back steps through the page history before closing the screen.
 */
package com.utils.library.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.utils.library.databinding.ActivityCbWebViewBinding

/** A web page with a title bar and a back button. */
open class CbWebViewActivity : AbstractBaseActivity<ActivityCbWebViewBinding, ViewModel>() {

    override fun setBindinglayout() = ActivityCbWebViewBinding.inflate(layoutInflater)

    override fun getViewModel() = ViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreated(savedInstanceState: Bundle?) {
        // Missing extras become empty strings.
        initToolbar(title = intent.getStringExtra(KEY_TITLE).orEmpty(), back = true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With a WebViewClient set, links open inside this WebView instead of leaving for a
        // browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun start(context: Context, url: String, title: String) = open(context, CbWebViewActivity::class.java, url, title)

        internal fun open(context: Context, page: Class<out CbWebViewActivity>, url: String, title: String) {
            val intent = Intent(context, page).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

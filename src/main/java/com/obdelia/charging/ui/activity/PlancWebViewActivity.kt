/*
 * Shows a web page in a WebView under a toolbar title. Callers go through Launcher.start, which
 * keeps the title in companion state and passes the URL as an Intent extra. onCreate then reads
 * both. Because the title is held in a static field and not in the Intent, each instance shows
 * whatever title the most recent start call set.
 */
package com.obdelia.charging.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obdelia.charging.databinding.ActivityPlancWebviewBinding

class PlancWebViewActivity : AppCompatActivity() {
    /**
     * Companion fields belong to the class, not to an instance, so every PlancWebViewActivity
     * shares title and hostClass.
     */
    companion object Launcher {
        private var title: String = ""
        private var hostClass: Class<*>? = null
        fun start(hostContext: Context, url: String?, title: String,clazz: Class<*>? = null) {
            this.title = title
            val intent = Intent(hostContext, PlancWebViewActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an
                // Activity, such as the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("URL KEY", url)
                this@Launcher.hostClass=clazz
            }
            hostContext.startActivity(intent)
        }
    }

    private fun onBackClicked(view: View) {
        finish()

    }

    private lateinit var binding: ActivityPlancWebviewBinding
    private fun initToolbar(title: String, showUp: Boolean = true) {
         binding.titleText.text = title
        if (showUp) binding.backButton.setOnClickListener(::onBackClicked)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlancWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(Launcher.title, true)

        // The key must match the one start writes. A null URL skips loadUrl and leaves the WebView
        // empty.
        val url = intent.getStringExtra("URL KEY")
         // With a WebViewClient set, link navigation stays inside this WebView instead of being
         // handed to an external browser.
         binding.webView.webViewClient = WebViewClient()
        url?.let {
             binding.webView.loadUrl(it)
        }
        val webSettings =  binding.webView.settings
        //启用了DOM存储API功能
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false//显示网络图片

        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        //设置自动加载图片
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true

        // Wide viewport plus overview mode lays the page out at its declared width and then zooms
        // out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
    }
}

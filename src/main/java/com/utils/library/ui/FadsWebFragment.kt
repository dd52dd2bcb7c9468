/*
 * Shows a web page in a WebView and exposes this fragment to the page's JavaScript as the object
 * named "android", so the page can call the @JavascriptInterface methods. Through these calls the
 * page can record a scene name, send tracking events, open URLs in CbWebViewActivity, and start a
 * rewarded video. The video's result is passed back to the page by calling a global JavaScript
 * function. The fragment passes pause and resume on to the WebView and sends a page tracking event
 * on each resume.
 */
package com.utils.library.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import app.brirelor.Logger
import com.bytedance.msdk.adapter.util.ThreadHelper
import com.utils.library.R
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.databinding.FragmentFadsWebBinding
import com.utils.library.delegate.PlayFadsVideoDelegate

class FadsWebFragment : AbstractBaseFragment<FragmentFadsWebBinding, ViewModel>() {
    /**
     * Starts as "MainScene" and is changed only when the page calls changeScene.
     */
    private var sceneName = "MainScene"

    /**
     * The WebView calls these methods from its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun changeScene(sceneName: String) {
        this.sceneName = sceneName
        Logger.debug("changeScene====$sceneName")
    }

    @JavascriptInterface
    fun showBanner() {
    }

    @JavascriptInterface
    fun hideBanner() {
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fadsWeb.webViewClient = WebViewClient()
        binding.fadsWeb.webChromeClient = object : WebChromeClient() {}
        binding.fadsWeb.settings.domStorageEnabled = true
        binding.fadsWeb.settings.blockNetworkImage = false
        binding.fadsWeb.settings.defaultTextEncodingName = "UTF-8"
        binding.fadsWeb.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.fadsWeb.settings.loadsImagesAutomatically = true
        binding.fadsWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.fadsWeb.settings.javaScriptEnabled = true
        binding.fadsWeb.settings.useWideViewPort = true
        binding.fadsWeb.settings.loadWithOverviewMode = true
        // Registered before loadUrl, because an interface added after a page starts loading is
        // only seen by later page loads.
        binding.fadsWeb.addJavascriptInterface(this, "android")
        binding.fadsWeb.loadUrl("https://files.minigames.example/game/minigame/index.html")
        showBanner()
    }

    override fun onPause() {
        super.onPause()
        binding.fadsWeb.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one, using the event value as the event name
        // and as both the key and the value of the map.
        TractEventObject.tractEventMap(EventType.PAGE_DATI_TAP.value, mapOf(EventType.PAGE_DATI_TAP.value to EventType.PAGE_DATI_TAP.value))
        binding.fadsWeb.onResume()
    }

    @JavascriptInterface
    fun setBILog(key: String) {
        // The page's string is used unchanged as the event name and as both the map key and its
        // value.
        TractEventObject.tractEventMap(key, mapOf(key to key))
        Logger.debug("setBILog++++$key")
    }

    @JavascriptInterface
    fun showNewWebUrl(url: String) {
        // requireContext throws if the page calls this while the fragment is not attached.
        CbWebViewActivity.start(requireContext(), url,getString(R.string.app_name))
        Logger.debug("showNewWebUrl====$url")
    }

    @JavascriptInterface
    fun showRewardAd() {
        Logger.debug("showRewardAd")
        // The call is ignored when there is no activity. The player is started on the UI thread
        // because this method runs on the JavaScript bridge thread.
        activity?.let {
            ThreadHelper.runOnUiThread {
                PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
                    it, {},
                    onAdRewarded = { _, _, _ ->
                        ThreadHelper.runOnUiThread {
                            // A reward or a failed show is reported by running a global function
                            // in the page; closing the video reports nothing.
                            binding.fadsWeb?.loadUrl("javascript:window.successRewardAdCallback()")
                        }
                    },
                    onRewardedVideoAdClosed = { _, _, _, _, _ -> },
                    onRewardedVideoAdShowFailed = {
                        ThreadHelper.runOnUiThread {
                            binding.fadsWeb?.loadUrl("javascript:window.failedRewardAdCallback()")
                        }
                    }
                )
            }
        }
    }

    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFadsWebBinding {
        // Inflated without the container, so no parent layout params are applied.
        return FragmentFadsWebBinding.inflate(inflater)
    }
}

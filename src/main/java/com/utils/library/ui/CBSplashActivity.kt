/*
 * Holds app startup until the user agrees to the privacy terms, with the agreement kept in
 * KvStore. checkPrivacy reads the saved flag, waits, and then either calls the subclass's initCore
 * or shows a consent dialog that cannot be cancelled. The dialog's text and link URLs come from
 * the subclass's abstract getters. Agreeing saves the flag, runs the application's delayed config,
 * and then goes to initCore or agreeTermsPolicy depending on the channel and a saved network flag.
 * Refusing closes the activity, and the dialog being shown and each choice are sent as tracking
 * events.
 */
package com.utils.library.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.brirelor.ChannelUtils
import app.brirelor.KvStore
import app.brirelor.Logger
import com.inland.clibrary.bi.NetEventType
import com.utils.library.R
import com.utils.library.application.CBApplication
import com.utils.library.bi.TractEventObject
import dialog.DialogBuilder
import dialog.MessageBuilder
import span.ClickSpan
import options.ButtonAction
import options.ButtonStyle
import options.TextColor

abstract class CBSplashActivity : AppCompatActivity() {

    var fromHome: Boolean = false
    var fromCombos: Boolean = false

    protected fun checkPrivacy() {
        // The flag is read before the delay, so anything written during the wait does not change
        // which branch this call takes.
        val agree: Boolean = KvStore.getInstance().getBoolean("SP_PRIVACY_AGREE")
        // This must run on a thread that has a Looper, normally the main thread, or the !! throws.
        // Either branch runs only after 1000 ms, and only while the screen is started: a screen
        // left within that time runs it when it comes back, and a closed one never does.
        Handler(Looper.myLooper()!!).postDelayed({
            lifecycleScope.launchWhenStarted {
                if (agree) {
                    initCore()
                } else {
                    showDialog()
                }
            }
        }, 1000)
    }

    /**
     * Called by checkPrivacy when agreement is already saved, and by the dialog's positive action;
     * on a whitelisted channel that action calls it only when SP_NET_STATUS is true.
     */
    abstract fun initCore()

    private fun showDialog() {
        // The title is the app name, and the message is markdown from showDialogMessage. Two click
        // spans are placed over the text from showDialogMessageLink, and each opens
        // CbWebViewActivity with a URL that the channel check picks between two subclass getters.
        DialogBuilder.factory.create(getString(R.string.app_name))
            .content(
                MessageBuilder.instance.create()
                    .markdown(showDialogMessage())
                    .links(
                        showDialogMessageLink(),
                        ClickSpan(start = 10, end =   18, function = {
                            CbWebViewActivity.start(
                                this@CBSplashActivity,
                                if (ChannelUtils.isHuaweiChannel(this)) {
                                    // The channel check runs again on each tap, not once when the
                                    // dialog is built.
                                    showDialogHuaweiUserLink()
                                } else {
                                    showDialogNormalUserLink()
                                },
                                "用户协议"
                            )
                        }),
                        ClickSpan(
                            start = 19, end = 25, function = {
                            CbWebViewActivity.start(
                                this@CBSplashActivity,
                                if (ChannelUtils.isHuaweiChannel(this)) {
                                    showDialogHuaweiPrivacypolicyLink()
                                } else {
                                    showDialogNormalPrivacypolicyLink()
                                },
                                "隐私权政策"
                            )
                        })
                    )
                    .highlight(
                        "我已阅读并同意用户服务协议和隐私政策",
                        TextColor.GREEN
                    )
            )
            .cancelable(false)
            .style(ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE)
            .positiveText("同意")
            .negativeText("拒绝")
            .showTitle(true)
            .setup(
                showAlipay = false,
                xiaomi = ChannelUtils.isXiaomiChannel(this)
            )
            .onButtonAction { buttonAction ->
                when (buttonAction) {
                    ButtonAction.POSITIVE -> {
                        // The choice is tracked before any state changes.
                        TractEventObject.tractEventMap(
                            NetEventType.PRIVACY_PAGE.value,
                            mapOf("state" to "同意")
                        )
                        // Saved before anything else is done, so the next checkPrivacy goes
                        // straight to initCore without showing the dialog.
                        KvStore.getInstance().putBoolean("SP_PRIVACY_AGREE", true)
                        // Delayed application config starts only after agreement, never on the
                        // refuse path.
                        CBApplication.sInstance.delayInitConfig()
                        // On a whitelisted channel the saved SP_NET_STATUS decides the path (it is
                        // false when never written): true goes to initCore, false to
                        // agreeTermsPolicy. Every other channel goes to initCore.
                        if (ChannelUtils.isWhitelistedChannel(this)) {
                            if (KvStore.getInstance().getBoolean("SP_NET_STATUS", false)) {
                                Logger.debug("SP_NET_STATUS==true")
                                initCore()
                            } else {
                                Logger.debug("SP_NET_STATUS==false")
                                agreeTermsPolicy()
                            }
                        } else {
                            initCore()
                        }
                    }

                    ButtonAction.NEGATIVE -> {
                        TractEventObject.tractEventMap(
                            NetEventType.PRIVACY_PAGE.value,
                            mapOf("state" to "取消")
                        )

                        // Nothing is saved on refusal, so the dialog is shown again the next time
                        // checkPrivacy runs.
                        finish()
                    }

                    else -> {}
                }
            }
            .build()
            .show(supportFragmentManager, "Dynamic")
        // Sent once the dialog is shown, whatever the user then chooses.
        TractEventObject.tractEventMap(
            NetEventType.PRIVACY_PAGE.value,
            mapOf("state" to "展示")
        )
    }

    /**
     * 同意服务与隐私协议
     */
    abstract fun agreeTermsPolicy()


    /**
     * 隐私弹窗内容
     */
    abstract fun showDialogMessage(): String

    /**
     * 隐私弹窗富连接
     */
    abstract fun showDialogMessageLink(): String

    /**
     * 隐私弹窗用户协议
     */
    abstract fun showDialogNormalUserLink(): String

    /**
     * 隐私弹窗隐私协议
     */
    abstract fun showDialogNormalPrivacypolicyLink(): String

    /**
     * 华为渠道隐私弹窗用户协议
     */
    abstract fun showDialogHuaweiUserLink(): String

    /**
     * 华为渠道隐私弹窗隐私协议
     */
    abstract fun showDialogHuaweiPrivacypolicyLink(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This is done before super.onStart. On API 23 and up, content is laid out under the status
     * bar and the bar's icons are drawn dark. On API 21 and up, the bar is made transparent.
     */
    override fun onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onStart()
    }
}

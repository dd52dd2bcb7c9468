/*
 * Shows a full-screen splash ad inside a transparent FrameLayout, with a progress dialog until the
 * ad shows, closes or fails. Closing or failing also finishes the activity.
 */
package com.tornebex.cd.ui

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.rallevio.tt.ui.FAdsSplash
import com.rallevio.tt.ui.FAdsSplashListenerExtend
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.ktxGetColor

class BackgroundSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fl = FrameLayout(this)
        fl.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        fl.setBackgroundColor(ktxGetColor(this, android.R.color.transparent))
        setContentView(fl)
        // The dialog covers the wait before the ad appears, and each listener callback below
        // dismisses it.
        val pd = getShowSimpleDialogProgress(this)
        pd.show()
        FAdsSplash().show(
            this,
            "YOUR_SPLASH_AD_ID",
            fl,
            object : FAdsSplashListenerExtend() {
                override fun onSplashAdClosed() {
                    pd.dismiss()
                    // The activity only hosts the ad, so it ends once the ad closes.
                    this@BackgroundSplashActivity.finish()
                }

                override fun onSplashAdFailed(errorLog: String) {
                    pd.dismiss()
                    this@BackgroundSplashActivity.finish()
                }

                override fun onSplashAdShowed() {
                    pd.dismiss()
                    // After showing, the activity stays open until onSplashAdClosed or
                    // onSplashAdFailed runs.
                    super.onSplashAdShowed()
                }
            },
        )
    }
}

/*
 * Plugs this app's consent text, policy links and two outcomes into CBSplashActivity. initCore
 * asks the server for the config with false as the first argument, then either opens MainActivity
 * or shows the error. agreeTermsPolicy opens PlancMainActivity with the privacy, rights and user
 * links instead.
 */
package com.tornebex.cd.ui

import android.content.Intent
import android.os.Bundle
import app.brirelor.showToast
import com.inland.clibrary.net.okcore.ApiRequestService
import com.obdelia.charging.PlancMainActivity
import com.tornebex.cd.R
import com.utils.library.ui.CBSplashActivity
import com.utils.library.utils.PolicyUtil

/**
 * The launcher: the consent dialog on first start, then the server's config and the main screen.
 * Where the channel asks for it, consent opens the charging section with the policy pages instead.
 */
class SplashActivity : CBSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPrivacy()
    }

    override fun initCore() {
        // Both branches call finish, so the splash never stays under the next screen or after an
        // error.
        ApiRequestService.INSTANCES.userConnector.fetchConfig(false, this, {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, {
            showToast(it)
            finish()
        })
    }

    override fun agreeTermsPolicy() {
        PlancMainActivity.start(this, PolicyUtil.getPrivacy(this), PolicyUtil.getRight(this), PolicyUtil.getUser(this))
        finish()
    }

    override fun showDialogMessage() = getString(R.string.splash_consent_message)

    /** The user agreement at characters 10..18 and the privacy policy at 19..25, as the dialog links them. */
    override fun showDialogMessageLink() = getString(R.string.splash_consent_links)

    /**
     * Each Normal link returns the same PolicyUtil page as its counterpart below, so either dialog
     * variant links to identical pages.
     */
    override fun showDialogNormalUserLink(): String = PolicyUtil.getUser(this)

    override fun showDialogNormalPrivacypolicyLink(): String = PolicyUtil.getPrivacy(this)

    override fun showDialogHuaweiUserLink(): String = PolicyUtil.getUser(this)

    override fun showDialogHuaweiPrivacypolicyLink(): String = PolicyUtil.getPrivacy(this)
}

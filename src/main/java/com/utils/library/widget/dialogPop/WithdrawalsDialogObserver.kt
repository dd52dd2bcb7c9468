/*
 * Observes the WeChat login broadcast for a WithdrawalsDialog. On success it queries the id,
 * fetches user config, shows a toast and, for the normal variant, restarts the withdrawal. A
 * failed login or a failed fetch dismisses the dialog.
 */
package com.utils.library.widget.dialogPop

import androidx.lifecycle.Observer
import com.inland.clibrary.bi.core.cache.isNormalVariant
import com.utils.library.R
import app.brirelor.BrirelorSdkHelper
import app.brirelor.ToastUtils

class WithdrawalsDialogObserver(private val dialog: WithdrawalsDialog) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            dialog.context?.let {
                BrirelorSdkHelper.queryId(it) {
                    dialog.apiRequestService.userConnector.fetchConfig(true, dialog.context, {
                        dialog.context?.let {
                            ToastUtils.showToast(it, dialog.getString(R.string.login_wx_success))
                        }
                        // Only the normal variant goes on to withdraw automatically after login.
                        if (isNormalVariant()) {
                            dialog.extractCash()
                        }
                    }, {
                        dialog.dismiss()
                    })
                }
            }
        } else {
            dialog.dismiss()
        }
    }
}

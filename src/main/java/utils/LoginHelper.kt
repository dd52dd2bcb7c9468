/*
 * Hands the activity and block to BrirelorSdkHelper.ensureLogin, which decides when block runs.
 */
package utils

import androidx.fragment.app.FragmentActivity
import app.brirelor.BrirelorSdkHelper

object LoginHelper {
    /** Runs block once this install has its device id. */
    fun loginWithCallback(activity: FragmentActivity, block: () -> Unit) =
        BrirelorSdkHelper.ensureLogin(activity, block)
}

/*
 * Two ad gates: a switch stored in KvStore, and a check on the context an ad would show over.
 */
package app.util

import android.app.Activity
import android.content.Context
import app.brirelor.KvStore

object AppFlags {
    private const val KEY_ADS_ON = "app_flag_ads_on"

    /** The ads' switch; on unless it was turned off. */
    @JvmStatic
    fun isAdsOn(): Boolean = KvStore.instance.getBoolean(KEY_ADS_ON, true)

    /** An ad may show over a context that is not a closing activity. */
    @JvmStatic
    fun isEnabledForContext(context: Context): Boolean =
        context !is Activity || !(context.isFinishing || context.isDestroyed)
}

// Stand-in for the analytics SDK's device helper (com.mdid.iidentifier.utils.BiDevice), an outside
// SDK. It reads the real values Android gives: the manifest's meta-data and the Android id.
package com.mdid.iidentifier.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

object BiDevice {

    @JvmStatic
    fun getMetaValue(context: Context, key: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** "" when there is no context or no id. */
    @JvmStatic
    fun getAndroidId(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}

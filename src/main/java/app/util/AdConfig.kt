/*
 * Reads ANDROID_ID from Settings.Secure. A null result becomes an empty string, so callers always
 * get a non-null String.
 */
package app.util

import android.content.Context
import android.provider.Settings

object AdConfig {
    /** The id the ad SDK knows the user by: the device's Android id. */
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

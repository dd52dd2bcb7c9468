// Stand-in for MMKV (com.tencent:mmkv). The real library is served, but its native library cannot
// load on a desktop JVM. Each MMKV id is kept in a SharedPreferences file of the context given to
// initialize, so values outlive the process as MMKV's do.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {

    /** Looked up on each call, so the store follows the context of the latest initialize. */
    private val prefs: SharedPreferences
        get() = (context ?: throw IllegalStateException("You should Call MMKV.initialize() first."))
            .getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        // Never throws here: without initialize, the error comes at the first read or write, while
        // the library's call throws at once.
        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV? = MMKV(mmapID)
    }
}

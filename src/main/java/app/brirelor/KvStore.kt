/*
 * Wraps a nullable MMKV with typed getters that fall back to defaults. If it is null, puts do
 * nothing and gets return defaults. One shared instance is built lazily from the "inland" store,
 * and MMKV must already be initialized before that first access.
 */
package app.brirelor

import com.tencent.mmkv.MMKV

/**
 *@Description mmkv键值对存储
 */
class KvStore private constructor(private val mmkv: MMKV?) {

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        mmkv?.decodeBool(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int = 0): Int = mmkv?.decodeInt(key, defValue) ?: defValue

    fun getString(key: String, defValue: String = ""): String =
        mmkv?.decodeString(key, defValue).takeIf { !it.isNullOrEmpty() } ?: defValue

    fun getLong(key: String, defValue: Long = 0L): Long = mmkv?.decodeLong(key, defValue) ?: defValue

    fun putLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    fun get(key: String, defValue: Long): Long = getLong(key, defValue)

    fun put(key: String, value: Long) = putLong(key, value)

    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }


    companion object {
        /**
         * These JVM names keep the property getters from clashing with getInstance() and
         * getLazyInstance() below.
         */
        @get:JvmName("lazyInstanceValue")
        val lazyInstance: KvStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            KvStore(MMKV.mmkvWithID("inland"))
        }
        @get:JvmName("instanceValue")
        val instance: KvStore
            get() {
                return lazyInstance
            }

        fun getInstance(): KvStore = instance

        fun getLazyInstance(): KvStore = lazyInstance
    }
}

package app.brirelor

import com.tencent.mmkv.MMKV

/**
 *@Description mmkv键值对存储
 */
class KvStore private constructor(private val mmkv: MMKV?) {

    /**
     * With a null MMKV, every read returns its default and every write does nothing.
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        mmkv?.decodeBool(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int = 0): Int = mmkv?.decodeInt(key, defValue) ?: defValue

    /**
     * A stored empty string counts as absent, so defValue is returned.
     */
    fun getString(key: String, defValue: String = ""): String =
        mmkv?.decodeString(key, defValue).takeIf { !it.isNullOrEmpty() } ?: defValue

    fun getLong(key: String, defValue: Long = 0L): Long = mmkv?.decodeLong(key, defValue) ?: defValue

    fun putLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    /** A value of the default's kind (String, Int, Long or Boolean). */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defValue: T): T = when (defValue) {
        is String -> getString(key, defValue)
        is Int -> getInt(key, defValue)
        is Long -> getLong(key, defValue)
        is Boolean -> getBoolean(key, defValue)
        else -> defValue
    } as T

    fun <T> put(key: String, value: T) = when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        else -> throw IllegalArgumentException("no store for $value")
    }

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
         * Created once on first access, even across threads; MMKV must already be initialised by
         * then.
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

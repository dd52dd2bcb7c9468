/*
 * Gets and puts longs, strings and ints in KvStore, adding a prefix for each kind of value to
 * every key.
 */
package app.util

import app.brirelor.KvStore

/** The ad wrapper's values in the app's key-value store, each kind of value under keys of its own. */
object StorageUtil {
    @JvmStatic
    fun getLong(key: String): Long = KvStore.instance.getLong("long:$key")

    @JvmStatic
    fun putLong(key: String, value: Long) = KvStore.instance.putLong("long:$key", value)

    @JvmStatic
    fun getString(key: String): String = KvStore.instance.getString("string:$key")

    @JvmStatic
    fun putString(key: String, value: String) = KvStore.instance.putString("string:$key", value)

    @JvmStatic
    fun getInt(key: String): Int = KvStore.instance.getInt("int:$key")

    @JvmStatic
    fun putInt(key: String, value: Int) = KvStore.instance.putInt("int:$key", value)
}

/*
 * Gives the Logs package the string and int accessors of app.util.StorageUtil, so both read and
 * write the same prefixed keys.
 */
package Logs

object StorageUtil {
    @JvmStatic
    fun getString(key: String): String = app.util.StorageUtil.getString(key)

    @JvmStatic
    fun putString(key: String, value: String) = app.util.StorageUtil.putString(key, value)

    @JvmStatic
    fun getInt(key: String): Int = app.util.StorageUtil.getInt(key)

    @JvmStatic
    fun putInt(key: String, value: Int) = app.util.StorageUtil.putInt(key, value)
}

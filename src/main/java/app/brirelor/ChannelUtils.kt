/*
 * Resolves the channel name, first from ChannelReader and then from the manifest's CHANNEL
 * meta-data, and returns "" when neither gives a usable value. Each is*Channel check reads the
 * channel afresh and compares it against fixed names. setNetStatus only writes a flag to KvStore.
 */
package app.brirelor

import android.content.Context
import android.content.pm.PackageManager
import channel.ChannelReader
import java.util.Locale

object ChannelUtils {
/**
 *获取渠道号
 */
@JvmStatic
fun getChannel(cxt: Context): String {
    // A null from the reader becomes "", so the blank check below decides whether to fall back.
    var channel: String = ChannelReader.readChannel(cxt.applicationContext) ?: ""
    if (StringUtils.isBlankOrNull(channel)) {
        try {
            //尝试从清单文件中读取。
            val appInfo = cxt.packageManager.getApplicationInfo(cxt.packageName, PackageManager.GET_META_DATA)
            val data = appInfo.metaData.getString("CHANNEL")
            // A missing key gives the literal "null" here, which isBlankOrNull counts as blank, so
            // it is reset to "".
            channel = "$data"
            if (StringUtils.isBlankOrNull(channel)) {
                channel = ""
            }
        } catch (e: Exception) {
            // A missing package or null metaData lands here and returns the reader's blank value
            // unchanged.
            return channel
        }
    }
    return channel
}

@JvmStatic
fun isBaiduChannel(context: Context): Boolean {
    // Compared lower-cased, so "Baidu" matches.
    return getChannel(context).lowercase(Locale.getDefault()) == "baidu"
}

@JvmStatic
fun isWhitelistedChannel(context: Context): Boolean {
    val channel = getChannel(context).lowercase(Locale.getDefault())
    return channel == "huawei" ||
        channel == "vivo" ||
        channel == "xiaomi" ||
        channel == "oppo" ||
        channel == "ddl" ||
        channel == "ddl_ks"
}

@JvmStatic
fun isHuaweiChannel(context: Context): Boolean {
    // Compared exactly, so "Huawei" gives false here but true in isWhitelistedChannel.
    return "huawei" == getChannel(context)
}

@JvmStatic
fun isXiaomiChannel(context: Context): Boolean {
    return "xiaomi" == getChannel(context).lowercase(Locale.getDefault())
}

@JvmStatic
fun setNetStatus(b: Boolean) {
    KvStore.instance.putBoolean("SP_NET_STATUS", b)
}
}

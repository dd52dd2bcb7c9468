// Stand-in for the library that reads the channel written into a signed APK (channel.ChannelReader),
// an outside library. No build here writes a channel into its package, so it answers null and the
// caller falls back to the manifest's CHANNEL meta-data.
package channel

import android.content.Context

object ChannelReader {
    @JvmStatic
    fun readChannel(context: Context): String? = null
}

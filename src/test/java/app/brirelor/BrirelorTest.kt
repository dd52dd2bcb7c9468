/*
 * Robolectric checks of the app.brirelor helpers. They cover the channel read from manifest
 * metadata and the channel checks built on it, KvStore's handling of empty text, and the device-id
 * query.
 */
package app.brirelor

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrirelorTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun setManifestChannel(channel: String?) {
        // Edits the package's metadata bundle in place through the shadow, so later channel reads
        // see the change; null removes the key.
        val meta = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        if (channel == null) meta.remove("CHANNEL") else meta.putString("CHANNEL", channel)
    }

    @Test
    fun channelFallsBackToManifestAndChecksFollowIt() {
        // With the manifest as built, the channel reads official, and the whitelist rejects it.
        assertEquals("official", ChannelUtils.getChannel(app))
        assertFalse(ChannelUtils.isWhitelistedChannel(app))

        setManifestChannel("Huawei")
        assertTrue(ChannelUtils.isWhitelistedChannel(app))
        // For the same value, the whitelist accepts it while the Huawei check does not.
        assertFalse("the huawei check is case-sensitive", ChannelUtils.isHuaweiChannel(app))
        setManifestChannel("XiaoMi")
        assertTrue(ChannelUtils.isXiaomiChannel(app))

        setManifestChannel(null)
        assertEquals("a missing entry is no channel, not \"null\"", "", ChannelUtils.getChannel(app))
    }

    @Test
    fun storeTreatsEmptyTextAsAbsent() {
        KvStore.instance.putString("name", "")
        assertEquals("fallback", KvStore.instance.getString("name", "fallback"))
        assertTrue(StringUtils.isBlankOrNull(" NULL "))
    }

    @Test
    fun deviceIdQueryStoresTheIdAndGivesEmptyForNone() {
        var answer: String? = null
        BrirelorSdkHelper.queryId(app) { answer = it }
        // The answer is posted to the main looper, so the looper is idled before the answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // With no ANDROID_ID set yet, the answer is empty.
        assertEquals("", answer)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        BrirelorSdkHelper.queryId(app) { answer = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a1b2c3", answer)
        assertEquals("a1b2c3", DeviceIdStore.getDid())
    }
}

/*
 * Exposes channel, guide, audio and common configuration as lazily built singletons, each fetched
 * through MhInject on first access. Most of them fall back to a default-constructed instance when
 * fetching throws.
 */
package app.novel.config

import com.bytedance.novel.settings.NovelAudioSettings
import com.bytedance.novel.settings.NovelChannelGuideOldSettings
import com.bytedance.novel.settings.NovelChannelGuideSettings
import com.bytedance.novel.settings.NovelChannelSettings
import inject.MhInject

object ChannelConfigs {
    /**
     * Shared source for config and netConfig; a failed lookup yields an empty ChannelConfig.
     */
    private val allConfigs: ChannelConfig by lazy {
        try {
            MhInject.get(NovelChannelSettings::class.java).allConfigs
        } catch (e: Throwable) {
            ChannelConfig()
        }
    }

    val config: CommonConfig by lazy {
        try {
            // A null commonConfig also becomes a default instance.
            allConfigs.commonConfig() ?: CommonConfig()
        } catch (e: Exception) {
            CommonConfig() // 创建一个空实例作为最后的后备
        }
    }

    val channelGuideConfig: ChannelGuideConfig by lazy {
        try {
            MhInject.get(NovelChannelGuideSettings::class.java).config()
        } catch (e: Throwable) {
            ChannelGuideConfig()
        }
    }

    val channelGuideOldConfig: ChannelGuideOldConfig by lazy {
        try {
            MhInject.get(NovelChannelGuideOldSettings::class.java).config()
        } catch (e: Throwable) {
            ChannelGuideOldConfig()
        }
    }

    private val netConfig: NetConfig by lazy {
        // Has no fallback, so an exception from netConfig() reaches the reader, and the lazy
        // initializer runs again on the next access.
        allConfigs.netConfig()
    }


    val audioConfig: AudioConfig by lazy {
        try {
            MhInject.get(NovelAudioSettings::class.java).config()
        } catch (e: Throwable) {
            AudioConfig()
        }
    }
}

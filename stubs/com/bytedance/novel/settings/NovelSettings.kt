// Stand-in for the novel SDK's settings (com.bytedance.novel.settings), an outside SDK. Each settings
// class answers with the app's own config types as built with no arguments, which is what the SDK
// reports before it has fetched any settings.
package com.bytedance.novel.settings

import app.novel.config.AudioConfig
import app.novel.config.ChannelConfig
import app.novel.config.ChannelGuideConfig
import app.novel.config.ChannelGuideOldConfig

class NovelChannelSettings {
    val allConfigs: ChannelConfig = ChannelConfig()
}

class NovelChannelGuideSettings {
    fun config(): ChannelGuideConfig = ChannelGuideConfig()
}

class NovelChannelGuideOldSettings {
    fun config(): ChannelGuideOldConfig = ChannelGuideOldConfig()
}

class NovelAudioSettings {
    fun config(): AudioConfig = AudioConfig()
}

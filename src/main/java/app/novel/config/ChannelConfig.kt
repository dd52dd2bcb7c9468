/*
 * Holds a channel's optional common part and its net part behind accessor functions. The other
 * four classes here are empty types with no members.
 */
package app.novel.config

/**
 * The novel SDK's channel settings as ChannelConfigs reads them. A config built with no arguments
 * is the empty fallback: no common part, a default net part.
 */
class ChannelConfig(
    private val commonConfig: CommonConfig? = null,
    private val netConfig: NetConfig = NetConfig()
) {
    fun commonConfig(): CommonConfig? = commonConfig

    fun netConfig(): NetConfig = netConfig
}

class CommonConfig

class NetConfig

class ChannelGuideConfig

class ChannelGuideOldConfig

class AudioConfig

/*
 * Exposes one ad unit id, a compile-time constant, through a getter.
 */
package ad

/**
 * The rewarded-video ad unit that the app asks the ad SDK for.
 */
object RewardAdManager {

    private const val REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID"

    fun getRewardVideoId(): String = REWARD_VIDEO_ID
}

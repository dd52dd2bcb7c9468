/*
 * Sends one guide_reward event whose state field carries a label chosen by success.
 */
package reward

import com.utils.library.bi.TractEventObject

/** Tracks whether the newcomer guide's reward video ended in a reward. */
object AdRewardTracker {
    fun recordResult(success: Boolean) =
        TractEventObject.tractEventMap("guide_reward", mapOf("state" to if (success) "成功" else "失败"))
}

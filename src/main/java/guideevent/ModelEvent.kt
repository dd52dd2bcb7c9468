/*
 * Each case also takes on the matching BubbleEvent role, so code written for
 * BubbleEvent.TakeSuccess or TakeFail handles these events without knowing about this type.
 */
package guideevent

import bubble.BubbleEvent
import com.inland.clibrary.net.model.response.BubbleResponse

/** What the guide's view model posts: the reward claims its view reads as BubbleEvents. */
sealed class ModelEvent : BubbleEvent {
    class Success(private val response: BubbleResponse) : ModelEvent(), BubbleEvent.TakeSuccess {
        override fun response() = response
    }

    class Error(private val reason: String) : ModelEvent(), BubbleEvent.TakeFail {
        override fun reason() = reason
    }
}

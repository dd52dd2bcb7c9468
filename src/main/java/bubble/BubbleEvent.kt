/*
 * A marker interface with two subtypes. A view tells success from failure by the type, then reads
 * response or reason.
 */
package bubble

import com.inland.clibrary.net.model.response.BubbleResponse

/** The outcome of claiming a reward, as a view reads it. */
interface BubbleEvent {
    interface TakeSuccess : BubbleEvent {
        fun response(): BubbleResponse
    }

    interface TakeFail : BubbleEvent {
        fun reason(): String
    }
}

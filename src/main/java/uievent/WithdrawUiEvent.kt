/*
 * Two outcomes: Dismiss carries nothing, and ShowRedPacket carries the server's reward answer.
 */
package uievent

import com.inland.clibrary.net.model.response.BubbleResponse

/** What the withdrawal-success sheet does after its video: close, or show the reward it brought. */
sealed class WithdrawUiEvent {
    object Dismiss : WithdrawUiEvent()

    data class ShowRedPacket(val response: BubbleResponse) : WithdrawUiEvent()
}

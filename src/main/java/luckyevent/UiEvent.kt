/*
 * Either no prize (Empty), or the server's BubbleResponse wrapped in Success.
 */
package luckyevent

import com.inland.clibrary.net.model.response.BubbleResponse

/** The lucky draw's prize from the server, or none. */
sealed class UiEvent {
    object Empty : UiEvent()

    data class Success(val data: BubbleResponse) : UiEvent()
}

/*
 * Three kinds of home-tab signal: a claimed reward, the notice list and a loading flag.
 */
package uievent

import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.NoticeResponse

/** What the home tab's view model tells its view. */
sealed class UiEvent {
    /** A claimed reward; nextStep: the caller goes on to its next step once it is shown. */
    data class BubbleEvent(val response: BubbleResponse, val nextStep: Boolean) : UiEvent()

    data class NoticeEvent(val notices: List<NoticeResponse>) : UiEvent()

    /**
     * message defaults to null when only the flag matters.
     */
    data class LoadingEvent(val isLoading: Boolean, val message: String? = null) : UiEvent()
}

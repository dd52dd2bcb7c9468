package event

import com.inland.clibrary.net.model.response.SignListResponse

/** What the main screen's view model tells it. */
sealed class ModelEvent {
    /** Today's check-in state, for the reminder. */
    data class SignListLoaded(val response: SignListResponse) : ModelEvent()
}

/*
 * The history either loaded as a list, or empty with a message for the view.
 */
package uievent

import com.inland.clibrary.net.model.response.ExtractRecordResponse

/** The withdrawal history's answer. */
sealed class ExtractUiEvent {
    data class ExtractLoaded(val list: List<ExtractRecordResponse>) : ExtractUiEvent()

    data class ExtractEmpty(val msg: String) : ExtractUiEvent()
}

/*
 * Outcomes without a payload are singleton objects and those with one are data classes, so a when
 * over the sealed type can be exhaustive. TaskDetail and TaskLoaded carry the same MysteryTask but
 * stay separate cases.
 */
package events

import com.renrora.mine.entity.MysteryTask

/** The mystery task dialog's answers: its state, a claim, a withdrawal (TaskLoaded) and failures. */
sealed class MysteryUiEvent {
    data class TaskDetail(val task: MysteryTask) : MysteryUiEvent()

    object ClaimSucceeded : MysteryUiEvent()

    object ClaimFailed : MysteryUiEvent()

    data class TaskLoaded(val task: MysteryTask) : MysteryUiEvent()

    /** The task could not be read. */
    object NetworkError : MysteryUiEvent()

    /** The withdrawal could not be sent; the user may try again later. */
    object NetworkRetry : MysteryUiEvent()
}

/*
 * Sends a watched video's ecpm, ad network and request id to the bubble connector, inside the view
 * model's scope, and posts the outcome as a UiEvent.
 */
package com.renrora.csjvideo.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import event.UiEvent
import kotlinx.coroutines.launch
import livedata.setAll

/** The draw-video tab: the reward of a watched video, from the server. */
class CSJVideoFragmentViewModel : InlandBaseViewModel<UiEvent>() {

    fun receiveReward(ecpm: Int, adn: String, requestId: String) {
        viewModelScope.launch {
            // A reply becomes ReceiveBubble carrying its data, and a failure resets the screen to
            // Idle, so each request ends in exactly one event.
            apiRequestService.bubbleConnector.takeBubble(null, ecpm, adn, requestId, true, true,
                { modelEvnet.setAll(UiEvent.ReceiveBubble(it)) },
                { modelEvnet.setAll(UiEvent.Idle) })
        }
    }
}

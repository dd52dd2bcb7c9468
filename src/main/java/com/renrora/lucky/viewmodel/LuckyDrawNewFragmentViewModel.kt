/*
 * Sends the watched video's ecpm, ad network and request id to the bubble connector, with errors
 * shown and needHeart off, and posts the outcome as a lucky-draw UiEvent.
 */
package com.renrora.lucky.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import kotlinx.coroutines.launch
import livedata.setAll
import luckyevent.UiEvent

/** The lucky draw: the prize of the watched video, from the server. */
class LuckyDrawNewFragmentViewModel : InlandBaseViewModel<UiEvent>() {

    fun requestBubble(ecpm: Int, adn: String, reqId: String) {
        viewModelScope.launch {
            // A reply becomes Success carrying the data, and any error becomes Empty, so the
            // screen always gets an event.
            apiRequestService.bubbleConnector.requestBubble(ecpm = ecpm, adn = adn, reqId = reqId, showError = true,
                needHeart = false, onResponseCallback = { modelEvnet.setAll(UiEvent.Success(it)) },
                onError = { modelEvnet.setAll(UiEvent.Empty) })
        }
    }
}

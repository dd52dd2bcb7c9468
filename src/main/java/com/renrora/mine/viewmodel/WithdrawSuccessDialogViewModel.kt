/*
 * Sends the watched video's ecpm, ad network and request id to the bubble connector, with a
 * loading indicator and errors shown, and posts a WithdrawUiEvent.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import kotlinx.coroutines.launch
import livedata.setAll
import uievent.WithdrawUiEvent

/** The withdrawal-success sheet's video reward. */
class WithdrawSuccessDialogViewModel : InlandBaseViewModel<WithdrawUiEvent>() {

    /** Claims the reward of the watched video; without one the sheet just closes. */
    fun receiveVideoReward(ecpm: Int, adn: String, reqId: String) {
        viewModelScope.launch {
            // A reply becomes ShowRedPacket carrying the data, and any error becomes Dismiss, so
            // the sheet never waits without an event.
            apiRequestService.bubbleConnector.fetchBubble(ecpm = ecpm, adn = adn, reqId = reqId, showLoading = true,
                showError = true, success = { modelEvnet.setAll(WithdrawUiEvent.ShowRedPacket(it)) },
                error = { modelEvnet.setAll(WithdrawUiEvent.Dismiss) })
        }
    }
}

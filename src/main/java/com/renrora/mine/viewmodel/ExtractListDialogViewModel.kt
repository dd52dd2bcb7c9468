/*
 * Loads the cash history for a list dialog and reports the outcome as UI events. A successful load
 * posts ExtractLoaded with the response. A failure posts ExtractEmpty with the error value.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.viewModelScope
import api.CashConnector
import app.livedata.LiveDataUtils
import repository.CashHistoryRepository
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import uievent.ExtractUiEvent
import kotlinx.coroutines.launch

class ExtractListDialogViewModel : InlandBaseViewModel<ExtractUiEvent>() {

    private val cashConnector: CashConnector = apiRequestService.cashConnector

    fun loadCashHistory() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared. Each
        // call starts a separate load.
        viewModelScope.launch {
            CashHistoryRepository.collectCashHistory(
                onSuccess = { response ->
                    LiveDataUtils.postEvents(modelEvnet, ExtractUiEvent.ExtractLoaded(response))
                },
                onError = {
                    LiveDataUtils.postEvents(modelEvnet, ExtractUiEvent.ExtractEmpty(it))
                })
        }
    }
}

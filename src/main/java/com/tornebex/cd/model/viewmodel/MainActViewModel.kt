/*
 * Loads the sign list and publishes it as ModelEvent.SignListLoaded through modelEvnet, so
 * observers of this view model receive the result.
 */
package com.tornebex.cd.model.viewmodel

import androidx.lifecycle.viewModelScope

import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.inland.clibrary.net.model.response.SignListResponse

import event.ModelEvent

import kotlinx.coroutines.launch

import livedata.setAll

class MainActViewModel : InlandBaseViewModel<ModelEvent>() {
    suspend fun fetchSignList() {
        // launch returns at once, so callers resume before the list arrives.
        viewModelScope.launch {
            // A failed request is ignored.
            apiRequestService.signConnector.requestSignList({ signVo: SignListResponse ->
                modelEvnet.setAll(ModelEvent.SignListLoaded(signVo));
            }, {});
        }
    }
}

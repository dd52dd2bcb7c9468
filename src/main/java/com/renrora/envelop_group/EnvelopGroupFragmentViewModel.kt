/*
 * Loads the points preview and the notice list through apiRequestService and posts each success or
 * error message as a UiEvent on modelEvnet. It also builds the default list of red packet items.
 */
package com.renrora.envelop_group

import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import entity.EnvelopItem
import event.UiEvent
import livedata.setAll

/**
 *
 * 描述：红包群ViewModel
 **/
class EnvelopGroupFragmentViewModel : InlandBaseViewModel<UiEvent>() {

    /**
     * The result reaches the fragment as an event, not as a return value.
     */
    suspend fun loadGoldInfo() {
        apiRequestService.goldsConnector.getPointsPreview(
            { response -> modelEvnet.setAll(UiEvent.PointsLoaded(response)) },
            { msg -> modelEvnet.setAll(UiEvent.ShowToast(message = msg)) }
        )
    }

    suspend fun loadOtherNotices() {
        apiRequestService.otherConnector.getNoticeList(
            { list -> modelEvnet.setAll(UiEvent.NoticesLoaded(list)) },
            { msg -> modelEvnet.setAll(UiEvent.ShowToast(message = msg)) }
        )
    }

    fun createPlaceholderItems(): List<EnvelopItem> {
        // The lambda builds a new EnvelopItem for each slot, so marking one item received leaves
        // the other seven unchanged.
        return List(8) { EnvelopItem() }
    }
}

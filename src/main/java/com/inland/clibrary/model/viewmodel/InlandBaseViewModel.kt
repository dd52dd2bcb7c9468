/*
 * apiRequestService is the shared singleton rather than a per-model instance. uiViewEvent is the
 * same object as modelEvnet, typed as LiveData, so views can observe it but have no setter.
 */
package com.inland.clibrary.model.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.inland.clibrary.net.okcore.ApiRequestService

/**
 * A view model that talks to the server and sends events of type E to its view. modelEvnet holds
 * the events not yet taken, in order; the livedata helpers add to it and take from it, so each
 * event reaches the view once.
 */
abstract class InlandBaseViewModel<E> : ViewModel() {

    val apiRequestService: ApiRequestService = ApiRequestService.INSTANCES

    /**
     * Starts with an empty list, so the value is not null before the first event.
     */
    val modelEvnet = MutableLiveData<MutableList<E>>(mutableListOf())

    val uiViewEvent: LiveData<MutableList<E>> = modelEvnet
}

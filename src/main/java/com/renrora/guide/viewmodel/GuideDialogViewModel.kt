/*
 * Requests a bubble reward from the bubble service after an ad reward and republishes the result
 * as a model event. Each call runs in its own viewModelScope coroutine, cancelled when the view
 * model is cleared; a response posts Success with its payload, and a failure posts Error with an
 * empty message.
 */
package com.renrora.guide.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.inland.clibrary.net.okcore.ApiRequestService
import guideevent.ModelEvent
import kotlinx.coroutines.launch
import livedata.setAll

class GuideDialogViewModel :
    InlandBaseViewModel<ModelEvent>() {
    private val bubbleConnector = ApiRequestService.INSTANCES.bubbleConnector
    /**
     * 请求气泡奖励，结果通过 modelEvnet 发出
     */
    fun requestBubble(ecpm: Int, adn: String, reqId: String) {
        viewModelScope.launch {
            bubbleConnector.requestBubble(
                ecpm = ecpm,
                adn = adn,
                reqId = reqId,
                showError = true,
                needHeart = true,
                onResponseCallback = { setAll(modelEvnet, ModelEvent.Success(it)) },
                onError = { setAll(modelEvnet, ModelEvent.Error("")) }
            )
        }
    }
}

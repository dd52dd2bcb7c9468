/*
 * Connects a profile and withdrawal screen to its network calls. Each public method launches a
 * coroutine in viewModelScope, calls WithDrawRepository or the bubble connector, and turns the
 * success or failure callback into a UiEvent posted to modelEvnet through LiveDataUtils.setAll.
 * The methods share no state beyond that event stream and the connector field, so they can be
 * called in any order.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.livedata.LiveDataUtils
import repository.WithDrawRepository
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rp.una.net.KeyModel
import com.utils.library.delegate.UserInfoChangeDelegate
import event.UiEvent
import kotlinx.coroutines.launch

class MineFragmentViewModel : InlandBaseViewModel<UiEvent>() {

    /**
     * Read once, when the view model is constructed.
     */
    private val bubbleConnector = ApiRequestService.INSTANCES.bubbleConnector
    fun submitDupeWithDraw(entity:DupeWithDrawsItemEntity?) {
        viewModelScope.launch {
            // A missing login openid is sent as an empty string and a null entity as taskId 0, so
            // the request is still made.
            val formBody = KeyModel()
                .of("method", "WECHAT")
                .of("weixinId", UserInfoChangeDelegate.getUserLoginInfo()?.openid?:"")
                .of("taskId", entity?.taskId?:0)

            WithDrawRepository.fetchDupeWithDraw({
                LiveDataUtils.setAll(modelEvnet, UiEvent.DupeWithdrawSucceeded(it))
            }, {
                LiveDataUtils.setAll(modelEvnet, UiEvent.WithdrawFailed(it))
            },  formBody)
        }
    }
    fun loadWithDrawList() {
        viewModelScope.launch {
            // The failure callback is empty, so a failed load emits no event and observers keep
            // their previous state.
            WithDrawRepository.fetchWithDrawList ({
                LiveDataUtils.setAll(modelEvnet, UiEvent.DupeTaskListLoaded(it))
            }, {
            })
        }
    }

    fun loadRealWithDrawList() {
        viewModelScope.launch {
            WithDrawRepository.fetchRealWithDrawList ({
                LiveDataUtils.setAll(modelEvnet, UiEvent.RealListLoaded(it))
            }, {
                // A failure is reported as CashListEmpty with the error payload.
                LiveDataUtils.setAll(modelEvnet, UiEvent.CashListEmpty(it))
            })
        }
    }

    fun loadMysteryTask( claim:Boolean) {
        viewModelScope.launch {
            WithDrawRepository.fetchMysteryTask (claim, {
                LiveDataUtils.setAll(modelEvnet, UiEvent.MysteryLoaded(it))
            }, {
                // Every failure is reported as Idle, so observers cannot tell an empty
                // result from an error.
                LiveDataUtils.setAll(modelEvnet, UiEvent.Idle)
            })
        }
    }

    fun loadBubble(
        ecpm: Int, adn: String, reqId: String
    ) {
        // Loading and error UI are turned on, and a failure is reported as ProgressDismissed.
        viewModelScope.launch {
            // the first parameter keeps its default value
            bubbleConnector.fetchBubble (
                ecpm = ecpm, adn = adn, reqId = reqId, showLoading = true, showError = true,
            success = {
                LiveDataUtils.setAll(modelEvnet, UiEvent.RedPacketReceived(it))
            }, error = {
                LiveDataUtils.setAll(modelEvnet, UiEvent.ProgressDismissed(it))
            })
        }
    }

    fun withDraw(taskId:Int) {
         viewModelScope.launch {
             // Failures post RedWithdrawFailed, while submitDupeWithDraw posts WithdrawFailed.
             WithDrawRepository.fetchWithDraw (taskId, {
                 LiveDataUtils.setAll(modelEvnet, UiEvent.WithdrawSucceeded(it))
             }, {
                 LiveDataUtils.setAll(modelEvnet, UiEvent.RedWithdrawFailed(it))
             })
         }
    }
}

/*
 * Loads home-screen points, answers, videos and bubbles, each in a coroutine in viewModelScope so
 * it is cancelled when the view model is cleared. Each fetch hands success and failure callbacks
 * to a connector or the repository. Results reach observers only as HomeUiState variants posted
 * through modelEvnet.setAll. No fetch depends on another, so they can be called in any order.
 */
package com.renrora.video.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.inland.clibrary.net.okcore.ApiRequestService
import data.ApiRepository
import kotlinx.coroutines.launch
import livedata.setAll
import state.HomeUiState

class HomeFragmentViewModel : InlandBaseViewModel<HomeUiState>() {
    private val repository = ApiRepository.getInstance()

    private val bubbleConnector = ApiRequestService.INSTANCES.bubbleConnector


    private val goldsConnector = ApiRequestService.INSTANCES.goldsConnector


    fun fetchPoints() {
        viewModelScope.launch {
            // A failed points request posts no state.
            goldsConnector.loadPoints({
                modelEvnet.setAll(HomeUiState.PointsState(it))
            }, {
            })
        }
    }


    fun fetchAnswer(ecpm: Int) {
        viewModelScope.launch {
            repository.loadAnswer(ecpm, {
                modelEvnet.setAll(HomeUiState.AnswerState(it))
            }, {
                // A failed answer request posts EmptyState, so observers still receive a state.
                modelEvnet.setAll(HomeUiState.EmptyState)
            })
        }
    }

    fun fetchVideos() {
        viewModelScope.launch {
            // Only a success callback is passed, so a failed request posts nothing.
            repository.loadVideos({
                modelEvnet.setAll(HomeUiState.VideosState(it))
            })
        }
    }



    fun fetchBubble(ecpm: Int, adn: String, reqId: String) {
        viewModelScope.launch {
            // the connector's first parameter keeps its default value
            bubbleConnector.loadBubble(
                ecpm = ecpm,
                adn = adn,
                reqId = reqId,
                showMask = true,
                showPaying = true,
                onSuccess = {
                    modelEvnet.setAll(HomeUiState.BubbleResultState(it))
                },
                onFailure = {
                    modelEvnet.setAll(HomeUiState.BubbleState(""))
                })
        }
    }

}

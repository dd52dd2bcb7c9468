/*
 * Each action calls WithDrawRepository in the view model's scope. It then posts exactly one
 * MysteryUiEvent, from either the success callback or the error callback.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.rp.una.net.KeyModel
import events.MysteryUiEvent
import kotlinx.coroutines.launch
import livedata.setAll
import repository.WithDrawRepository

/** The mystery task: reads it, claims it (its time starts then) and withdraws its cash. */
class MysteryDialogViewModel : InlandBaseViewModel<MysteryUiEvent>() {

    fun getTaskInfo() {
        viewModelScope.launch {
            // The false flag reads the task without claiming it. A reply becomes TaskDetail, and a
            // failure becomes NetworkError.
            WithDrawRepository.fetchMysteryTask(false,
                { modelEvnet.setAll(MysteryUiEvent.TaskDetail(it)) },
                { modelEvnet.setAll(MysteryUiEvent.NetworkError) })
        }
    }

    /** The claim went through when the task's time runs. */
    fun claimTask() {
        viewModelScope.launch {
            // The same fetch with the flag true. The reply's remainTime decides the outcome: for
            // example, 120000 posts ClaimSucceeded, while 0 or less posts ClaimFailed, as does a
            // request error.
            WithDrawRepository.fetchMysteryTask(true,
                { modelEvnet.setAll(if (it.remainTime > 0) MysteryUiEvent.ClaimSucceeded else MysteryUiEvent.ClaimFailed) },
                { modelEvnet.setAll(MysteryUiEvent.ClaimFailed) })
        }
    }

    fun withDrawSurpriseCash(body: KeyModel) {
        viewModelScope.launch {
            // The withdrawal reply is posted as TaskLoaded, and a failure as NetworkRetry, so the
            // dialog can offer a retry.
            WithDrawRepository.fetchMysteryWithdraw(body,
                { modelEvnet.setAll(MysteryUiEvent.TaskLoaded(it)) },
                { modelEvnet.setAll(MysteryUiEvent.NetworkRetry) })
        }
    }
}

/*
 * Requests a bubble reward through apiRequestService.bubbleConnector and, on success, posts one
 * ReceiveRedPacketEvnet to modelEvnet. The TakeBubbleDouble or TakeBubbleNormal case is chosen by
 * isDoubleReward, and the caller's ecpm travels with the response. The onError callback is empty,
 * so a failed request posts nothing.
 */
package com.utils.library.vm

import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import livedata.setAll

class ReceiveRedPacketViewModel : InlandBaseViewModel<ReceiveRedPacketEvnet>() {


    suspend fun takeBubble(isDoubleReward: Boolean, taskId: Long? = null, ecpm: Int = 0, adn: String, reqId: String) {

        apiRequestService.bubbleConnector.takeBubble(
            taskId = taskId, ecpm = ecpm, adn = adn, reqId = reqId,
            ignoreTaskId = true, ignoreEcpm = true, onSuccess = { response ->
                if (isDoubleReward) {
                    // For example, isDoubleReward true with ecpm 50 posts
                    // TakeBubbleDouble(response, 50).
                    modelEvnet.setAll(
                        ReceiveRedPacketEvnet.TakeBubbleDouble(
                            response, ecpm
                        )
                    )
                } else {
                    modelEvnet.setAll(
                        ReceiveRedPacketEvnet.TakeBubbleNormal(
                            response, ecpm
                        )
                    )
                }
            }, onError = { }
        )

    }


}

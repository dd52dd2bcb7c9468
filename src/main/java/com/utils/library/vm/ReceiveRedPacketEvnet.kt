/*
 * Events from a bubble reward request, one case per reward mode, each carrying the response and
 * ecpm.
 */
package com.utils.library.vm

import com.inland.clibrary.net.model.response.BubbleResponse

sealed class ReceiveRedPacketEvnet {
    data class TakeBubbleNormal(val response: BubbleResponse, val ecpm: Int) : ReceiveRedPacketEvnet()
    data class TakeBubbleDouble(val response: BubbleResponse, val ecpm: Int) : ReceiveRedPacketEvnet()

}

/*
 * The implementer gets the answer flag and its video, and reports back through
 * changeStateCallBack.
 */
package listener

import com.renrora.video.entity.VideoResponse

/** A video's question was answered; changeStateCallBack(true) closes the question. */
interface OnAnswerListener {
    fun onAnswer(isAns: Boolean, videoResponse: VideoResponse, changeStateCallBack: (isSliding: Boolean) -> Unit)
}

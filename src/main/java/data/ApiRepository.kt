/*
 * Each suspend method hands serverCall an endpoint name, its parameters and a target type. Results
 * and failures come back through the callbacks instead of a return value.
 */
package data

import com.google.gson.reflect.TypeToken
import com.inland.clibrary.net.okcore.serverCall
import com.renrora.video.entity.AnswerResponse
import com.renrora.video.entity.VideoResponse

/**
 * The answer-video feed: pages of videos and the reward of an answer.
 */
class ApiRepository private constructor() {

    /** The reward of an answer, worked out from the eCPM of the video watched for it. */
    suspend fun loadAnswer(ecpm: Int, onSuccess: (AnswerResponse) -> Unit, onError: (String) -> Unit) =
        serverCall("video.answer.reward", mapOf("ecpm" to ecpm), AnswerResponse::class.java, onSuccess) {
            // The caller gets only the failure's error text.
            onError(it.error)
        }

    /** The next page of the feed; the server keeps each user's place. */
    suspend fun loadVideos(onSuccess: (List<VideoResponse>) -> Unit, onError: (String) -> Unit = {}) =
        serverCall("video.list", emptyMap(), object : TypeToken<List<VideoResponse>>() {}.type, onSuccess) {
            onError(it.error)
        }

    companion object {
        /**
         * Created on the first getInstance call, and the same instance every time after that.
         */
        private val lazyInstance by lazy { ApiRepository() }

        fun getInstance() = lazyInstance
    }
}

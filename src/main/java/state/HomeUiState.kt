/*
 * The states the feed's view model emits; each carries one server answer or a message, except
 * EmptyState, which carries none.
 */
package state

import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.renrora.video.entity.AnswerResponse
import com.renrora.video.entity.VideoResponse

/** What the answer-video feed's view model tells its view. */
sealed class HomeUiState {
    data class VideosState(val videos: List<VideoResponse>) : HomeUiState()

    data class AnswerState(val answer: AnswerResponse) : HomeUiState()

    /** A reward request failed. */
    data class BubbleState(val message: String) : HomeUiState()

    data class BubbleResultState(val bubble: BubbleResponse) : HomeUiState()

    /**
     * The balance, as the points preview returns it.
     */
    data class PointsState(val points: PointsPrivewResponse) : HomeUiState()

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object EmptyState : HomeUiState()
}

/*
 * Each case is a data class holding a single payload, or the Idle object. Because the class is
 * abstract and not sealed, a when over UiEvent needs an else branch. Equality follows the payload,
 * so two events with equal data are equal.
 */
package event

import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.NoticeResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.renrora.mine.entity.DupeWithDrawResultEntity
import com.renrora.mine.entity.MysteryTask
import com.renrora.mine.entity.RealWithdrawListEntity
import com.renrora.withdraw.entity.WithDrawListInfo
import com.renrora.withdraw.entity.WithDrawResultEntity

/**
 * What the Me tab's, the envelope group's and the draw-video tab's view models tell their views.
 * Open, not sealed: each view handles only the events of its own view model.
 */
abstract class UiEvent {
    /**
     * A case with no payload, for a holder that has nothing to report yet.
     */
    object Idle : UiEvent()

    data class DupeTaskListLoaded(val data: WithDrawListInfo) : UiEvent()

    data class MysteryLoaded(val data: MysteryTask) : UiEvent()

    /** A gold withdrawal was refused; data is the server's reason. */
    data class WithdrawFailed(val data: String) : UiEvent()

    /** A red-envelope withdrawal went through. */
    data class WithdrawSucceeded(val data: WithDrawResultEntity) : UiEvent()

    data class RealListLoaded(val data: RealWithdrawListEntity) : UiEvent()

    /**
     * Its text payload reaches the view as is.
     */
    data class CashListEmpty(val data: String) : UiEvent()

    /** A red-envelope withdrawal was refused; data is the server's reason. */
    data class RedWithdrawFailed(val data: String) : UiEvent()

    /** A gold withdrawal's answer; an empty cash means this hour's quota is used up. */
    data class DupeWithdrawSucceeded(val data: DupeWithDrawResultEntity) : UiEvent()

    /**
     * Its text payload reaches the view as is.
     */
    data class ProgressDismissed(val data: String) : UiEvent()

    /**
     * Carries the same payload type as ReceiveBubble, but the types differ, so a when can tell
     * them apart.
     */
    data class RedPacketReceived(val data: BubbleResponse) : UiEvent()

    data class PointsLoaded(val data: PointsPrivewResponse) : UiEvent()

    data class NoticesLoaded(val notices: List<NoticeResponse>) : UiEvent()

    /**
     * The message is shown as given.
     */
    data class ShowToast(val message: String) : UiEvent()

    /**
     * Carries the same payload type as RedPacketReceived, but is a separate case.
     */
    data class ReceiveBubble(val bubble: BubbleResponse) : UiEvent()
}

/*
 * Turns a MysteryTask into a grid cell and records an analytics event for red withdrawals.
 */
package helper

import com.renrora.mine.adapter.DupeWithDrawAdapter
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.renrora.mine.entity.MysteryTask
import com.utils.library.bi.TractEventObject

/** The mystery task as a cell of the gold withdrawal grid, and the bookkeeping of red withdrawals. */
object MysteryTaskMapper {

    /**
     * The adapter's reserved MYSTERY_TASK_ID marks this cell as the mystery task. The name is the
     * task's cash followed by a fixed suffix, and remainTime is carried over unchanged.
     */
    fun toDupeItem(task: MysteryTask) = DupeWithDrawsItemEntity(
        taskId = DupeWithDrawAdapter.MYSTERY_TASK_ID,
        taskName = "${task.cash}元",
        taskExplain = "神秘额度",
        remainTime = task.remainTime
    )

    /** Records how many videos the red-envelope withdrawal that just went through asked for. */
    fun recordWatchAds(count: Int) = TractEventObject.tractEventMap("withdraw_watch_ads", mapOf("number" to count))
}

/*
 * Fills each gold-tier row with its name and explanation. Selection, backgrounds and taps come
 * from SelectableTierAdapter.
 */
package com.renrora.mine.adapter

import com.renrora.mine.databinding.ItemDupeWithdrawBinding
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.utils.library.utils.toHHMMSS

/** The gold withdrawal tiers; the mystery cell shows the time its task has left. */
class DupeWithDrawAdapter(
    items: MutableList<DupeWithDrawsItemEntity>,
    onItemClick: (DupeWithDrawsItemEntity, Int) -> Unit
) : SelectableTierAdapter<DupeWithDrawsItemEntity, ItemDupeWithdrawBinding>(items, onItemClick, ItemDupeWithdrawBinding::inflate) {

    override fun bindRow(binding: ItemDupeWithdrawBinding, item: DupeWithDrawsItemEntity, position: Int) {
        binding.tvTaskName.text = item.taskName
        // A countdown replaces the explanation only for the mystery cell while it has time left.
        // For example, taskId -101 with remainTime 0 shows taskExplain, and any other taskId
        // always shows taskExplain.
        binding.tvTaskExplain.text =
            if (item.taskId == MYSTERY_TASK_ID && item.remainTime > 0) item.remainTime.toHHMMSS() else item.taskExplain
    }

    companion object {
        /**
         * Matches the taskId that the entity uses for the mystery task's cell.
         */
        const val MYSTERY_TASK_ID = -101
    }
}

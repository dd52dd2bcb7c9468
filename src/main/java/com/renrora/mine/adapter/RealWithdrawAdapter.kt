/*
 * Fills each red-envelope tier row with its name, explanation and remaining count. It also reports
 * every bind to the caller through onItemBound.
 */
package com.renrora.mine.adapter

import com.renrora.mine.databinding.ItemRealWithdrawBinding
import com.renrora.mine.entity.RealWithdrawItemEntity

/** The red-envelope withdrawal tiers with the times each may still be taken. */
class RealWithdrawAdapter(
    items: MutableList<RealWithdrawItemEntity>,
    onItemClick: (RealWithdrawItemEntity, Int) -> Unit,
    private val onItemBound: (RealWithdrawItemEntity, Int) -> Unit
) : SelectableTierAdapter<RealWithdrawItemEntity, ItemRealWithdrawBinding>(items, onItemClick, ItemRealWithdrawBinding::inflate) {

    override fun bindRow(binding: ItemRealWithdrawBinding, item: RealWithdrawItemEntity, position: Int) {
        binding.tvTaskName.text = item.taskName
        binding.tvTaskExplain.text = item.taskExplain
        // For remainCount 3 the text reads 剩余3次.
        binding.tvRemainCount.text = "剩余${item.remainCount}次"
        // Runs after the texts are set and again on every bind, including the full redraw after
        // each tap.
        onItemBound(item, position)
    }
}

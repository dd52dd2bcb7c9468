package com.renrora.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrora.mine.R
import com.renrora.mine.databinding.ItemDupeWithdrawBinding
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.utils.library.utils.toHHMMSS

/**
 * The gold withdrawal tiers, one of them selected (state 1); the mystery cell shows the time its
 * task has left.
 */
class DupeWithDrawAdapter(
    private val items: MutableList<DupeWithDrawsItemEntity>,
    private val onItemClick: (DupeWithDrawsItemEntity, Int) -> Unit
) : RecyclerView.Adapter<DupeWithDrawAdapter.Holder>() {

    class Holder(val binding: ItemDupeWithdrawBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemDupeWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTaskName.text = item.taskName
        holder.binding.tvTaskExplain.text =
            if (item.taskId == MYSTERY_TASK_ID && item.remainTime > 0) item.remainTime.toHHMMSS() else item.taskExplain
        holder.binding.root.setBackgroundResource(if (item.state == 1) R.drawable.bg_item_selected else R.drawable.bg_item_normal)
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            items.forEach { it.state = 0 }
            items[index].state = 1
            notifyDataSetChanged()
            onItemClick(items[index], index)
        }
    }

    companion object {
        const val MYSTERY_TASK_ID = -101
    }
}

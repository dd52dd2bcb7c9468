package com.renrora.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrora.mine.R
import com.renrora.mine.databinding.ItemRealWithdrawBinding
import com.renrora.mine.entity.RealWithdrawItemEntity

/** The red-envelope withdrawal tiers with the times each may still be taken; one is selected (state 1). */
class RealWithdrawAdapter(
    private val items: MutableList<RealWithdrawItemEntity>,
    private val onItemClick: (RealWithdrawItemEntity, Int) -> Unit,
    private val onItemBound: (RealWithdrawItemEntity, Int) -> Unit
) : RecyclerView.Adapter<RealWithdrawAdapter.Holder>() {

    class Holder(val binding: ItemRealWithdrawBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRealWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTaskName.text = item.taskName
        holder.binding.tvTaskExplain.text = item.taskExplain
        holder.binding.tvRemainCount.text = "剩余${item.remainCount}次"
        holder.binding.root.setBackgroundResource(if (item.state == 1) R.drawable.bg_item_selected else R.drawable.bg_item_normal)
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            items.forEach { it.state = 0 }
            items[index].state = 1
            notifyDataSetChanged()
            onItemClick(items[index], index)
        }
        onItemBound(item, position)
    }
}

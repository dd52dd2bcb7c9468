/*
 * Base adapter for withdrawal tier lists whose items carry a state flag. Each row's background is
 * painted from that flag. A tap clears every item's state, sets the tapped item to 1, redraws the
 * whole list and reports the item and its index. Subclasses supply the inflate function and fill
 * their own views in bindRow, which runs after the background and click listener are set.
 */
package com.renrora.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renrora.mine.R
import com.renrora.mine.entity.Selectable

/** Withdrawal tiers of which one is selected: a tap selects its row alone and reports it. */
abstract class SelectableTierAdapter<E : Selectable, VB : ViewBinding>(
    private val items: MutableList<E>,
    private val onItemClick: (E, Int) -> Unit,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<SelectableTierAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /** Fills the row's own views. */
    abstract fun bindRow(binding: VB, item: E, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        holder.binding.root.setBackgroundResource(if (item.state == 1) R.drawable.bg_item_selected else R.drawable.bg_item_normal)
        holder.binding.root.setOnClickListener {
            // Read at tap time rather than captured at bind, because rows may have moved since.
            // NO_POSITION means the row is leaving the list, so the tap is dropped.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            items.forEach { it.state = 0 }
            items[index].state = 1
            // Rebinds every row, so the previously selected row gets its normal background back.
            notifyDataSetChanged()
            onItemClick(items[index], index)
        }
        bindRow(holder.binding, item, position)
    }
}

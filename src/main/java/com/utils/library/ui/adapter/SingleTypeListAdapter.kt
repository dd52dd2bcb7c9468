/*
 * Keeps the rows in one private list. RecyclerView gets the count from that list, makes holders
 * through bindingLyoaut, and binds each through onItemBinding with the row's item and position.
 * setNewDatas changes the rows and then redraws every one.
 */
package com.utils.library.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout

/**
 * A list of one kind of row, each row a binding of type VB, for the given list view.
 */
abstract class SingleTypeListAdapter<T, VB : ViewBinding>(recyclerView: CRecyclerViewLayout) :
    RecyclerView.Adapter<SingleTypeListAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<T>()

    /**
     * Returns the live backing list, not a copy, so it reflects later setNewDatas calls.
     */
    val data: List<T>
        get() = items

    abstract fun bindingLyoaut(parent: ViewGroup): VB

    abstract fun onItemBinding(binding: VB, item: T, position: Int)

    /** refresh replaces the rows, else the list is added at the end; hasMore is for paged lists. */
    open fun setNewDatas(list: List<T>?, refresh: Boolean = true, hasMore: Boolean = false) {
        // With refresh, a null list empties the adapter; without refresh, a null list leaves the
        // rows as they are.
        if (refresh) items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(bindingLyoaut(parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) =
        onItemBinding(holder.binding, items[position], position)
}

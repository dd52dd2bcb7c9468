/*
 * Fills each wallet row from a TaskCash: the base SingleTypeListAdapter gets its row view from
 * bindingLyoaut and hands every item to onItemBinding.
 */
package com.module.jibumain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.inland.clibrary.net.model.response.TaskCash
import com.module.jibumain.databinding.ItemWalletBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter

/** The wallet's tiers: cash for gold. */
class WalletAdapter(recyclerView: CRecyclerViewLayout) : SingleTypeListAdapter<TaskCash, ItemWalletBinding>(recyclerView) {

    override fun bindingLyoaut(parent: ViewGroup) = ItemWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onItemBinding(binding: ItemWalletBinding, item: TaskCash, position: Int) {
        binding.tvPrice.text = item.price
        // Price is shown as given, and points get a fixed suffix, so 500 shows as 500金币.
        binding.tvPoints.text = "${item.points}金币"
    }
}

package com.module.jibumain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.module.jibumain.databinding.ItemCornerBgBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import model.ProgramItem

/**
 * Adapter for a single item type; each row is inflated from ItemCornerBgBinding.
 */
class ProgramAdapter(ddRecyclerViewLayout: CRecyclerViewLayout) :
    SingleTypeListAdapter<ProgramItem, ItemCornerBgBinding>(ddRecyclerViewLayout) {
    override fun bindingLyoaut(parent: ViewGroup): ItemCornerBgBinding {
        // Inflated with no parent, so the layout params declared on the item's root are not
        // applied.
        val binding = ItemCornerBgBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        return binding
    }

    override fun onItemBinding(binding: ItemCornerBgBinding, item: ProgramItem, i: Int) {
        bindItem(binding, item, i)
    }

    fun bindItem(binding: ItemCornerBgBinding, item: ProgramItem, i: Int) {
    }

}

/*
 * Adapts a list of ProgramItem into rows of the ItemCornerBgBinding layout: the base adapter asks
 * bindingLyoaut for each new row binding, and onItemBinding passes the binding, item and position
 * on to bindItem.
 */
package com.module.jibumain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.module.jibumain.databinding.ItemCornerBgBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import model.ProgramItem

class ProgramAdapter(recyclerView: CRecyclerViewLayout) :
    SingleTypeListAdapter<ProgramItem, ItemCornerBgBinding>(recyclerView) {
    override fun bindingLyoaut(parent: ViewGroup): ItemCornerBgBinding {
        // The one-argument inflate attaches to no parent, so the row root's XML layout_width and
        // layout_height are not applied.
        return ItemCornerBgBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
    }

    override fun onItemBinding(binding: ItemCornerBgBinding, item: ProgramItem, position: Int) {
        bindItem(binding, item, position)
    }

    fun bindItem(binding: ItemCornerBgBinding, item: ProgramItem, position: Int) {
    }

}

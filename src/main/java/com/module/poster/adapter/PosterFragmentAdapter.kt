/*
 * Shows PosterItem rows: bindingLyoaut inflates an ItemPosterBinding per row and onItemBinding
 * fills it with the item's image, title and description; the adapter keeps no state.
 */
package com.module.poster.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.module.poster.databinding.ItemPosterBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import entity.PosterItem

class PosterFragmentAdapter(recyclerView: CRecyclerViewLayout) :
    SingleTypeListAdapter<PosterItem, ItemPosterBinding>(recyclerView) {

    override fun bindingLyoaut(parent: ViewGroup): ItemPosterBinding {
        // Passing parent with false gives the row its layout params without attaching it.
        return ItemPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onItemBinding(
        binding: ItemPosterBinding,
        item: PosterItem,
        position: Int
    ) {
       binding.ivIcon.setImageResource(item.imageRes)
       binding.tvTitle.text=item.title
        binding.tvDesc.text=item.description
    }
}

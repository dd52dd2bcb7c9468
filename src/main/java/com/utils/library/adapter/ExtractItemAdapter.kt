/*
 * Gives SingleTypeListAdapter one binding per row and fills it from an ExtractRecordResponse:
 * title, time and cash amount.
 */
package com.utils.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.inland.clibrary.net.model.response.ExtractRecordResponse
import com.utils.library.databinding.ItemExtractRecordBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter

/** The rows of the withdrawal history. */
class ExtractItemAdapter(recyclerView: CRecyclerViewLayout) :
    SingleTypeListAdapter<ExtractRecordResponse, ItemExtractRecordBinding>(recyclerView) {

    /**
     * attachToParent is false because the list attaches its rows itself.
     */
    override fun bindingLyoaut(parent: ViewGroup): ItemExtractRecordBinding =
        ItemExtractRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onItemBinding(binding: ItemExtractRecordBinding, item: ExtractRecordResponse, position: Int) {
        binding.tvRecordTitle.text = item.title
        binding.tvRecordTime.text = item.createTime
        // The yuan sign is appended as text, so a cash of "0.3" shows as 0.3元.
        binding.tvRecordCash.text = "${item.cash}元"
    }
}

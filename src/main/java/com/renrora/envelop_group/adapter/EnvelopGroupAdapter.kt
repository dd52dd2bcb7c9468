/*
 * Binds each EnvelopGroupItem row of a CRecyclerViewLayout list to its item layout. Each row shows
 * one of two mipmap icons, chosen by whether the item reports it was clicked.
 */
package com.renrora.envelop_group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.inland.envelop_group.R
import com.inland.envelop_group.databinding.ItemEnvelopGroupBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import envelop.EnvelopGroupItem

class EnvelopGroupAdapter(recyclerView: CRecyclerViewLayout) :
    SingleTypeListAdapter<EnvelopGroupItem, ItemEnvelopGroupBinding>(recyclerView) {
    override fun bindingLyoaut(parent: ViewGroup): ItemEnvelopGroupBinding {
        // Inflating with a null parent means the row root gets no layout params from the list it
        // is shown in.
        return ItemEnvelopGroupBinding.inflate(LayoutInflater.from(parent.context),null,false)
    }

    override fun onItemBinding(viewHolderDataBinding: ItemEnvelopGroupBinding, item: EnvelopGroupItem, position: Int) {
        viewHolderDataBinding.apply {
            icon.setImageResource( if(item.isClicked()) R.mipmap.icon_clicked_envelop_group else R.mipmap.icon_unclick_envelop_group)
        }
    }

}

package com.module.jibumain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.module.jibumain.databinding.ItemCornerBgBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import model.ProgramItem

/**
 * Adapter for a single item type; each row is inflated from ItemCornerBgBinding.
 */
class ProgramAdapter(ddRecyclerViewLayout: CRecyclerViewLayout) :
    SingleTypeListAdapter(ddRecyclerViewLayout) {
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

    override fun onItemBinding(viewBinding: ViewBinding?, item: Any?, i: Int) {
        // Both casts throw ClassCastException if the list holds anything other than ProgramItem or
        // the binding type differs.
        val binding = viewBinding as ItemCornerBgBinding
        bindItem(binding, item as ProgramItem, i)
    }

    fun bindItem(binding: ItemCornerBgBinding, item: ProgramItem, i: Int) {
    }

}

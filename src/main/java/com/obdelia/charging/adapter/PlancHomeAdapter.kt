/*
 * Shows shop items as cards in a RecyclerView, filling each card's title, score, distance, address
 * and phone from the item at its position. replaceData swaps in a whole new list and redraws every
 * row.
 */
package com.obdelia.charging.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdelia.charging.databinding.PlancItemHomeBinding
import model.ShopItem

@SuppressLint("SetTextI18n")
class PlancHomeAdapter : RecyclerView.Adapter<PlancHomeAdapter.Companion.PlancAdapterViewHolder>() {

    private val items = ArrayList<ShopItem>()

    override fun onBindViewHolder(holder: PlancAdapterViewHolder, position: Int) {
        val binding = holder.binding
        binding.itemTxtTitle.text = items[position].name
        binding.itemTxtScore.text = "评分：${items[position].score}"
        // Distance is divided by 1000 to give kilometres, e.g. 2500 becomes 2.5KM.
        binding.itemTxtDistance.text = "距离：${items[position].distance.toFloat() / 1000}KM"
        binding.txtAddress.text = items[position].address
        // Any phone value containing the two characters [] shows a placeholder text instead of the
        // raw value.
        binding.txtTel.text = if (items[position].phone.contains("[]")) "暂无电话" else items[position].phone
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlancAdapterViewHolder {
        val binding = PlancItemHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return PlancAdapterViewHolder(binding)
    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list
     * don't reach it, then refreshes all rows.
     */
    fun replaceData(mutableList: List<ShopItem>) {
        items.clear()
        items.addAll(mutableList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a snapshot, so it reflects later replaceData calls.
     */
    val data: List<ShopItem>
        get() = items

    override fun getItemCount(): Int = items.size

    companion object {
        class PlancAdapterViewHolder(val binding: PlancItemHomeBinding) :
            RecyclerView.ViewHolder(binding.root) {}
    }
}

/*
 * Lists FAQ entries as question and answer rows, hiding whichever part is null or empty.
 * replaceData swaps in a new set of entries and redraws all rows.
 */
package com.obdelia.charging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdelia.charging.databinding.PlancQuestionItemBinding
import app.faq.FaqEntry

class PlancQuestionListAdapter : RecyclerView.Adapter<PlancQuestionListHolder>() {

    private val items = ArrayList<FaqEntry>()

    override fun onBindViewHolder(holder: PlancQuestionListHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // entry left.
        binding.tvTitle.visibility = if (item.question.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.visibility = if (item.answer.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = item.question
        binding.tvContent.text = item.answer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlancQuestionListHolder {
        val binding = PlancQuestionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return PlancQuestionListHolder(binding)
    }

    /**
     * Clears, then copies the new entries. Passing an empty list leaves the list blank.
     */
    fun replaceData(nDatas: List<FaqEntry>) {
        items.clear()
        items.addAll(nDatas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}

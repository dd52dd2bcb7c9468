/*
 * Binds each page's video player, question text and two options, with the question hidden until
 * the owner calls showQuestion. A tap on an option marks the item answered in place, updates the
 * streak and today's count through the managers, then calls the listener. The callback passed to
 * the listener hides the question when it is given true. showQuestion and setSelectable are called
 * from outside with an item view and its position, and they rebind that view to reach its
 * children.
 */
package com.renrora.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrora.video.databinding.ItemVideoBinding
import com.renrora.video.entity.VideoResponse
import listener.OnAnswerListener
import manager.AnswerProgressManager
import manager.TodayAnswerCount

/**
 * The answer-video feed: a page a video, and its question shown once the video has played a while.
 * An answer counts toward today's total and is handed to the OnAnswerListener.
 */
class VideoAdapter : RecyclerView.Adapter<VideoAdapter.Holder>() {

    class Holder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty, so the count is 0 until setData is called.
     */
    private var videos: List<VideoResponse> = emptyList()
    private var onAnswerListener: OnAnswerListener? = null

    /** Keeps the given list, so what its owner adds to it shows after notifyDataSetChanged. */
    fun setData(list: ArrayList<VideoResponse>) {
        videos = list
        notifyDataSetChanged()
    }

    fun setOnAnswerListener(listener: OnAnswerListener) {
        onAnswerListener = listener
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = videos[position]
        with(holder.binding) {
            jzVideo.setUp(item.videoUrl, item.title)
            // Holders are reused, so the question is hidden again on every bind. Otherwise a
            // recycled page could show the previous page's question.
            questionLayout.visibility = View.GONE
            tvQuestion.text = item.question
            listOf(tvOptionA, tvOptionB).forEachIndexed { index, option ->
                option.text = item.options.getOrNull(index).orEmpty()
                option.setOnClickListener { answer(holder.binding, item, index) }
            }
        }
    }

    /** Shows the question of the page whose view itemView is, unless it was answered. */
    fun showQuestion(itemView: View, position: Int) {
        // Position must be within the current list, or this throws.
        if (videos[position].isAnswer) return
        // bind looks the views up again on the given item view, so that view must have come from
        // ItemVideoBinding.
        ItemVideoBinding.bind(itemView).questionLayout.visibility = View.VISIBLE
    }

    /** Lets the page's options be chosen, or not. */
    fun setSelectable(itemView: View, selectable: Boolean, position: Int) {
        val binding = ItemVideoBinding.bind(itemView)
        // An answered item stays disabled even when selectable is true.
        listOf<TextView>(binding.tvOptionA, binding.tvOptionB).forEach { it.isEnabled = selectable && !videos[position].isAnswer }
    }

    private fun answer(binding: ItemVideoBinding, item: VideoResponse, index: Int) {
        // Only the first tap counts. Later taps on the same item do not touch the streak or
        // today's count again.
        if (item.isAnswer) return
        item.isAnswer = true
        // The answer is compared to the option index. For example, answer 1 makes tvOptionB right
        // and tvOptionA wrong.
        val right = index == item.answer
        if (right) AnswerProgressManager.addStreak() else AnswerProgressManager.resetStreak()
        TodayAnswerCount.record(right)
        // Without a listener the answer is still recorded, but nothing further happens.
        onAnswerListener?.onAnswer(right, item) { sliding ->
            if (sliding) binding.questionLayout.visibility = View.GONE
        }
    }
}

/*
 * Shows the sign-in days as rows labelled by position, each in one of three states: claimed,
 * claimable or waiting. A claimable row's status button gets an endlessly repeating shake. The
 * single rotationAnimator field is shared by all rows, so binding another claimable row cancels
 * the earlier shake and only the last bound one keeps moving. Every cancel also runs the end
 * listener, which sets the rotation back to zero so a recycled or refreshed row is not left
 * tilted.
 */
package com.module.poster.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import com.module.poster.R
import com.module.poster.databinding.ItemHeaderSignBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter
import com.utils.library.utils.ktxGetDrawable
import entity.SignItem

class SignListAdapter(
    recyclerView: CRecyclerViewLayout,
) : SingleTypeListAdapter<SignItem, ItemHeaderSignBinding>(recyclerView) {

    override fun bindingLyoaut(parent: ViewGroup): ItemHeaderSignBinding {
        return ItemHeaderSignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onItemBinding(
        binding: ItemHeaderSignBinding,
        item: SignItem,
        position: Int,
    ) {
        // 设置第几天
        binding.tvDay.text = "第${position + 1}天"
        // A shake left on this reused view stops before the row is bound again.
        rotationAnimator?.takeIf { it.target == binding.tvStatus }?.cancel()
        // Claimed wins over claimable when both flags are set; rows with neither flag are waiting.
        if (item.isClaimed) {
            // 已领取
            binding.tvStatus.text="已领取"
            // Clearing the background matters because a recycled view may still carry the button
            // image from a claimable binding.
            binding.tvStatus.background=null
            binding.ivIcon.setImageResource(R.mipmap.red_packet_item_icon_extracted)
        } else if (item.isClaimable) {
            // 可领取
            binding.tvStatus.text=""
            binding.tvStatus.background= binding.root.context.ktxGetDrawable(R.mipmap.btn_get_bg)
            binding.ivIcon.setImageResource(R.mipmap.red_packet_item_icon_can)
            // 添加摇晃动画
            rotationAnimator?.cancel()
            // Angles run 0, 8, 0, -8 degrees over 500 ms, then back in reverse, so the button
            // rocks to both sides without stopping.
            rotationAnimator=ObjectAnimator.ofFloat(binding.tvStatus,  "rotation", 0f, 8f, 0f, -8f).apply {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                resetRotationOnEnd(this,binding,this)
                start()
            }
        } else {
            // 待领取
            binding.tvStatus.text="待领取"
            binding.tvStatus.background=null
            binding.ivIcon.setImageResource(R.mipmap.red_packet_item_icon_can)
        }
    }

    // 定义成员变量保存动画引用
    private var rotationAnimator: ObjectAnimator? = null

    companion object{
        // 动画结束时将旋转角度复位
        private fun resetRotationOnEnd(animator: ObjectAnimator, binding: ItemHeaderSignBinding, it: ValueAnimator){
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { binding.tvStatus.rotation = 0f }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    // 设置新数据前取消动画
    override fun setNewDatas(list: List<SignItem>?, refresh: Boolean, hasMore: Boolean) {
        // Cancelling here puts the shaking view back to zero rotation before the list is replaced.
        rotationAnimator?.cancel()
        super.setNewDatas(list, refresh, hasMore)
    }
}

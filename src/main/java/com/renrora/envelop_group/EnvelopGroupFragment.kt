/*
 * Shows a scrollable list of red packet items together with a notice bar and gold and cash totals.
 * The view model supplies placeholder items and loads notices and gold info, and it reports
 * results back as UiEvents that initEvent observes. Tapping an item that has not been received
 * opens ReceiveRedPacketDialog. Taking the packet marks that row received, refills the list once
 * every row is received, and reloads gold info. Tapping the notice text downloads the chosen
 * notice's APK, and the two top containers open the mine screen with type 0 or 1.
 */
package com.renrora.envelop_group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.renrora.envelop_group.adapter.EnvelopGroupAdapter
import com.bumptech.glide.Glide
import com.inland.clibrary.net.model.response.NoticeResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.envelop_group.databinding.FragmentEnvelopGroupBinding
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.downloadApkInstall
import com.utils.library.utils.navigationOtherActivity
import com.utils.library.utils.toastContent
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import event.UiEvent
import kotlin.random.Random
import livedata.observeEvent

/**
 *
 * 描述：红包群
 **/
class EnvelopGroupFragment :
    AbstractBaseFragment<FragmentEnvelopGroupBinding, EnvelopGroupFragmentViewModel>(),
    FamiliarRecyclerView.OnItemClickListener {

    /**
     * Lazy because it reads binding.envelopList, which exists only once the view is created; the first
     * access is in onFragmentViewCreated.
     */
    private val adapter by lazy { EnvelopGroupAdapter(binding.envelopList) }

    /**
     * Set only by a non-empty NoticesLoaded event; an empty list hides the bar but keeps any
     * notice chosen earlier.
     */
    private var currentNotice: NoticeResponse? = null

    private fun initEvent() {
        mViewmodel.uiViewEvent.observeEvent(this) { event ->
            when (event) {
                is UiEvent.NoticesLoaded -> {
                    // An empty list hides the whole notice bar, so there is nothing to tap.
                    if (event.notices.isEmpty()) {
                        binding.noticeBar.visibility = View.GONE
                    } else {
                        // nextInt(size) returns a value from 0 until size, so with 3 notices the
                        // index is 0, 1 or 2; the empty check above matters because nextInt(0)
                        // throws.
                        binding.noticeBar.visibility = View.VISIBLE
                        // 随机选取一条通知
                        currentNotice = event.notices[Random.nextInt(event.notices.size)]
                        binding.txtNotice.text = currentNotice?.captions
                        // Glide.with(this) ties the image load to the fragment's lifecycle.
                        Glide.with(this).load(currentNotice?.imgUrl).into(binding.imgNotice)
                    }
                }

                is UiEvent.ShowToast -> toastContent(this, event.message)

                else -> Unit
            }
        }
    }

    /**
     * Does nothing until a notice has been chosen, or while the fragment has no context.
     */
    private fun onDownloadClick(view: View) {
        currentNotice?.let { notice ->
            context?.let { ctx ->
                ctx.downloadApkInstall(notice.apkUrl)
            }
        }
    }

    private fun onRedContainerClick(view: View) {
        // Type 0 is opened from the red container and type 1 from the gold container.
        jumpToMine(0)
    }

    private fun onGoldContainerClick(view: View) {
        jumpToMine(1)
    }

    /**
     * Quietly does nothing when the fragment is not attached to an activity.
     */
    private fun jumpToMine(type: Int) {
        activity?.application?.let { application ->
            navigationOtherActivity(
                application,
                null,
                ActivityJumpEvent.JumpMineFragmentEvent(type),
                ""
            )
        }
    }

    override fun getViewModel(): Class<EnvelopGroupFragmentViewModel> =
        EnvelopGroupFragmentViewModel::class.java

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentEnvelopGroupBinding =
        FragmentEnvelopGroupBinding.inflate(inflater)

    /**
     * initEvent runs before loadOtherNotices is launched, so the observer is registered by the
     * time the notice result is posted.
     */
    override fun onFragmentViewCreated(view: View?, savedInstanceState: Bundle?) {
        with(binding.envelopList) {
            layoutManager = LinearLayoutManager(binding.root.context)

            // Inside with(binding.envelopList), a bare adapter is the RecyclerView's property, so the
            // fragment's adapter needs the qualified name.
            adapter = this@EnvelopGroupFragment.adapter
            this@EnvelopGroupFragment.adapter.setNewDatas(mViewmodel.createPlaceholderItems())
            setOnItemClickListener(this@EnvelopGroupFragment)
        }

        binding.txtNotice.setOnClickListener(::onDownloadClick)

        initEvent()

        // The block starts once the lifecycle is at least CREATED and is cancelled if the
        // lifecycle drops below that state.
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewmodel.loadOtherNotices()
            }
        }

        binding.topContainer.redContainer.setOnClickListener(::onRedContainerClick)

        binding.topContainer.goldContainer.setOnClickListener(::onGoldContainerClick)

    }

    override fun onItemClick(
        parent: FamiliarRecyclerView?,
        view: View?,
        position: Int
    ) {
        // Received rows ignore taps, so a packet cannot be opened twice.
        if (adapter.getItem(position).isReceived) return

        val receiveRedPacketDialog = ReceiveRedPacketDialog()
        receiveRedPacketDialog.setDataCallback(
            null,
            object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
                // Closing the dialog without taking the packet leaves the row and the totals
                // unchanged.
                override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
                    if (isTakeRedPacket) {
                        adapter.getItem(position).isReceived = true
                        adapter.notifyItemChanged(position)

                        // 检查是否全部为 received
                        val receivedCount = adapter.data.count { it.isReceived }
                        // With 8 placeholders, taking the eighth packet gives a count of 8, which
                        // equals the size of 8, so 8 fresh unreceived items replace the list.
                        if (receivedCount == adapter.data.size) {
                            // 全部被领取时，重新加载占位数据
                            adapter.setNewDatas(mViewmodel.createPlaceholderItems())
                        }

                        // 重新获取金币信息
                        lifecycleScope.launchWhenCreated {
                            // The refreshed points come back as a PointsLoaded event, or as a
                            // ShowToast event on failure.
                            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                mViewmodel.loadGoldInfo()
                            }
                        }
                    }
                }
            }
        )
        receiveRedPacketDialog.show(childFragmentManager, "redDialog")
    }

    override fun onUserInfoChange(pointsPrivewResponse: PointsPrivewResponse) {
        // The cash total gets a yuan sign as a prefix; for example, a totalCash of 12.5 shows as
        // "¥12.5".
        binding.topContainer.tvRedMoney.text = "¥${pointsPrivewResponse.totalCash}"
        binding.topContainer.tvRedMoney.dance()
        binding.topContainer.tvGoldMoney.text = pointsPrivewResponse.totalPoints.toString()
        binding.topContainer.tvGoldMoney.dance()
    }
}

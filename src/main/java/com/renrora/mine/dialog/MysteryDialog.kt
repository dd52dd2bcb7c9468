/*
 * Drives a timed task dialog: it loads task info through the view model and renders the cash
 * amount, answer progress and three tips. While remainTime is positive it registers itself with
 * the shared TimerHelper.Countdown, whose onTick callbacks rewrite the third tip. The action
 * button either requests a withdrawal with a did from fetchDid, claims the task, or closes,
 * depending on allow and remainTime. The view model's results return as MysteryUiEvent values
 * handled in createViewed. Every dismiss() posts a fragment result under RequestKey with
 * DismissKey and the needRefresh flag, so the parent can reload after a claim, a withdrawal or the
 * no-reward path.
 */
package com.renrora.mine.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.renrora.mine.databinding.DialogMySteryBinding
import com.renrora.mine.entity.MysteryTask
import com.renrora.mine.viewmodel.MysteryDialogViewModel
import com.rp.una.net.KeyModel
import com.utils.library.ext.hide
import com.utils.library.ext.show
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.utils.toHHMMSS
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment
import app.brirelor.Logger
import common.fetchDid
import common.showToast
import events.MysteryUiEvent
import livedata.observeList
import timer.CountdownListener
import timer.TimerHelper

class MysteryDialog : BaseDialogWithViewModelFragment<DialogMySteryBinding, MysteryDialogViewModel>(),
    CountdownListener {

    companion object {
        /**
         * Keys of the fragment result bundle that dismiss() sends to the parent FragmentManager.
         */
        const val EVENT = "event"
        const val DismissKey = "dismissKey"
        const val NeedRefresh = "isNeedRefresh"
        const val RequestKey = "MysteryDialog"
    }

    private var task: MysteryTask? = null

    private val progressDialog by lazy {
        requireContext().getShowSimpleCircleDialogProgress()
    }

    /**
     * Set only by a successful claim, a withdrawal with non-empty cash, or the no-reward button,
     * and read by dismiss() when it builds the result bundle.
     */
    private var needRefresh = false

    override fun createViewed() {
        mViewModel.uiViewEvent.observeList(viewLifecycleOwner) {
            when (it) {
                is MysteryUiEvent.TaskDetail -> {
                    bindTaskInfo(it.task)
                }

                is MysteryUiEvent.ClaimSucceeded -> {
                    context?.showToast("领取成功")
                    progressDialog.dismiss()
                    // Set before dismiss() so the posted result carries true.
                    needRefresh = true
                    dismiss()
                }

                is MysteryUiEvent.ClaimFailed -> {
                    progressDialog.dismiss()
                    context?.showToast("领取失败")
                }

                is MysteryUiEvent.TaskLoaded -> {
                    // withdrawCash decides between closing with a success toast and switching to
                    // the no-reward panel.
                    withdrawCash(it.task)
                }

                is MysteryUiEvent.NetworkError -> {
                    progressDialog.dismiss()
                    context?.showToast("网络错误")
                    dismiss()
                }

                is MysteryUiEvent.NetworkRetry -> showNetworkError()

            }
        }
        loadTaskInfo()
        binding.mainContainer.actionButton.setOnClickListener { onActionClick(it) }
        binding.mainContainer.closeButton.setOnClickListener { onCloseClick(it) }
        binding.noReward.noRewardButton.setOnClickListener { onNoRewardClick(it) }
    }

    private fun loadTaskInfo() {
        progressDialog.show()
        mViewModel.getTaskInfo()
    }

    private fun bindTaskInfo(task: MysteryTask) {
        Logger.debug("getTaskInfo remainTime：" + task.remainTime + " cash:" + task.cash + " length==" + task.cash.length)
        this.task = task
        progressDialog.dismiss()

        // A positive remainTime means the task is running: the button gets the first label and the
        // close button is hidden; otherwise it gets the second label and close stays visible.
        val isStart = task.remainTime > 0
        binding.mainContainer.actionButton.text = if (isStart) "完成任务" else "领取任务"
        binding.mainContainer.closeButton.visibility = if (isStart) View.GONE else View.VISIBLE
        // Only a running task shows its own cash; otherwise a fixed "5.0" is shown, so remainTime
        // 0 gives "5.0元" in cashText and in tipOne.
        val cash = if (task.remainTime > 0) task.cash else "5.0"
        binding.mainContainer.cashText.text = "${cash}元"
        binding.mainContainer.answerText.text = "${task.totalAnswer}/${task.taskAnswerNum}"
        // The fraction of required answers already given, e.g. totalAnswer 3 and taskAnswerNum 10
        // give 0.3f.
        binding.mainContainer.progressView.setPercent(task.totalAnswer * 1.0f / task.taskAnswerNum)

        binding.mainContainer.tipOne.text = buildSpannedString {
            append(if (task.remainTime > 0) "1、达成任务预计可直接提现" else "1、达成任务预计最高直接提现")
            // The amount is drawn at 17dp (the true flag means device-independent pixels) in red,
            // while the surrounding text keeps the view's style.
            inSpans(AbsoluteSizeSpan(17, true), ForegroundColorSpan(Color.parseColor("#F44D41"))) {
                append(cash)
            }
            append("元；")
        }
        binding.mainContainer.tipTwo.text = buildSpannedString {
            append("2、倒计时期间累计答对")
            inSpans(AbsoluteSizeSpan(17, true), ForegroundColorSpan(Color.parseColor("#F44D41"))) {
                append(task.taskAnswerNum.toString())
            }
            append("道题；")
        }
        // A running task starts the countdown from remainTime with this dialog as listener; an
        // unstarted task shows a fixed 02:00:00 limit instead.
        if (task.remainTime > 0) {
            TimerHelper.Countdown.start(task.remainTime, this)
        } else {
            binding.mainContainer.tipThree.text = buildSpannedString {
                append("3、规定时间内完成")
                inSpans(AbsoluteSizeSpan(17, true), ForegroundColorSpan(Color.parseColor("#F44D41"))) {
                    append("02:00:00")
                }
                append(";")
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        Logger.debug("onTick $millisUntilFinished")
        // The whole tip is rebuilt on every tick, with the remaining milliseconds formatted by
        // toHHMMSS.
        binding.mainContainer.tipThree.text = buildSpannedString {
            append("3、规定时间内完成")
            inSpans(AbsoluteSizeSpan(17, true), ForegroundColorSpan(Color.parseColor("#F44D41"))) {
                append(millisUntilFinished.toHHMMSS())
            }
            append(";")
        }
    }

    override fun onFinish() {
    }

    private fun onActionClick(view: View) {
        // With no loaded task the click does nothing; allow leads to a withdrawal, a running task
        // to a toast and dismiss, and an unstarted task to claimTask.
        task?.let {
            if (it.allow) {
                // Runs only while attached to an activity, which becomes the receiver of fetchDid;
                // the did it supplies is sent in a KeyModel to withDrawSurpriseCash.
                activity?.run {
                    fetchDid { did ->
                        mViewModel.withDrawSurpriseCash(KeyModel().of("did", did))
                    }
                }
            } else {
                if (it.remainTime > 0) {
                    context?.showToast("请先答题，才能完成任务哦！")
                    dismiss()
                } else {
                    if (it.remainTime <= 0) {
                        claimTask()
                    }
                }
            }
        }
    }

    private fun showNetworkError() {
        context?.showToast("网络异常，稍后重试")
        dismiss()
    }

    private fun claimTask() {
        // The progress dialog is hidden again by the ClaimSucceeded or ClaimFailed event.
        progressDialog.show()
        mViewModel.claimTask()
    }


    /**
     * 无法提现
     */
    private fun onNoRewardClick(view: View) {
        // Also asks the parent to refresh.
        needRefresh = true
        dismiss()
    }

    private fun withdrawCash(task: MysteryTask) {
        Logger.debug("withDrawSurpriseCash 神秘额度:cash:${task.cash}")
        // Non-empty cash ends the flow with a toast showing the amount. Empty cash keeps the
        // dialog open on the no-reward panel, and the countdown is stopped because the hidden main
        // container holds the tip it updates.
        if (task.cash.isNotEmpty()) {
            requireContext().showToast(
                "任务完成,恭喜获得${task.cash}元 \n 直接发送到微信"
            )
            needRefresh = true
            dismiss()
        } else {
            binding.mainContainer.root.hide()
            binding.noReward.root.show()
            binding.noReward.noRewardMessage.text = buildSpannedString {
                append("您本次并未全部")
                color(Color.parseColor("#FA4017")) { append("完整观看") }
                append("广告")
            }
            TimerHelper.Countdown.stop()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogMySteryBinding {
        return DialogMySteryBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<MysteryDialogViewModel> {
        return MysteryDialogViewModel::class.java
    }

    /** The countdown drops this dialog with its view, also when the view goes without dismiss(). */
    override fun onDestroyView() {
        TimerHelper.Countdown.remove(this)
        super.onDestroyView()
    }

    override fun dismiss() {
        // The result is posted after super.dismiss(), and the listener is removed so no further
        // onTick reaches this dialog.
        super.dismiss()
        parentFragmentManager.setFragmentResult(RequestKey, Bundle().apply {
            putString(EVENT, DismissKey)
            putBoolean(NeedRefresh, needRefresh)
        })
        TimerHelper.Countdown.remove(this)
    }
}

/*
 * Runs the "mine" screen: WeChat login state, balances, a three-column grid of coin withdrawal
 * items with an optional mystery item in front, a fixed list of red-packet withdrawal items, and
 * rewarded-video buttons. Taps first check login and balance. A withdrawal then sets
 * withdrawInProgress, shows a WithdrawProcessDialog, goes through BrirelorSdkHelper.requestLogin
 * and calls the view model. Results come back as UiEvent values in initEvent, which closes the
 * dialog and clears the flag. Both lists reload each time the view resumes. pointsPreview arrives
 * through onUserInfoChange; until then, balance checks fail and progress updates are skipped.
 */
package com.renrora.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import common.EventBus
import app.brirelor.Logger
import app.brirelor.BrirelorSdkHelper
import app.brirelor.ToastUtils

import livedata.observeList

import com.renrora.mine.adapter.DupeWithDrawAdapter
import com.renrora.mine.adapter.RealWithdrawAdapter
import com.renrora.mine.databinding.FragmentMineBinding
import com.renrora.mine.dialog.MineExtractListDialog
import com.renrora.mine.dialog.MysteryDialog
import com.renrora.mine.dialog.RedPacketShortage
import com.renrora.mine.dialog.WithdrawProcessDialog
import com.renrora.mine.dialog.WithdrawSuccessDialog
import com.renrora.mine.entity.ActiveItemEntity
import com.renrora.mine.entity.DupeWithDrawResultEntity
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.renrora.mine.entity.MysteryTask
import com.renrora.mine.entity.RealWithdrawItemEntity
import com.renrora.mine.viewmodel.MineFragmentViewModel
import com.bumptech.glide.Glide
import com.inland.clibrary.bi.core.cache.cacheWxId
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.mdid.iidentifier.utils.BiDevice
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ext.hide
import com.utils.library.ext.show
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.SoundPoolUntil
import com.utils.library.utils.toastContent
import com.utils.library.utils.showSimpleDialogMessage
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog

import helper.CountdownListener
import helper.MysteryTaskMapper
import helper.TimerHelper

import event.UiEvent

import kotlin.math.abs

class MineFragment : AbstractBaseFragment<FragmentMineBinding, MineFragmentViewModel>() {
  /**
   * Backing list shared with dupeAdapter and filled again in place by refreshDupeList, so the
   * adapter keeps the same reference. Index 0 holds the mystery item when there is one, and the
   * countdown listener writes there.
   */
  private val dupeItems = mutableListOf<DupeWithDrawsItemEntity>()
  private var dupeAdapter: DupeWithDrawAdapter? = null
  /**
   * Server items from the last DupeTaskListLoaded event, kept apart so the mystery item can be put
   * in front on every rebuild.
   */
  private var extraDupeItems = mutableListOf<DupeWithDrawsItemEntity>()
  /**
   * Set only when a mystery task arrives with show not false. A later hidden task returns early
   * and leaves this value unchanged.
   */
  private var mysteryDupeItem: DupeWithDrawsItemEntity? = null
  /**
   * Backing list of RealWithdrawAdapter, emptied and refilled on each RealListLoaded event.
   */
  private var realWithdrawItems = mutableListOf<RealWithdrawItemEntity>()
  /**
   * Set by a row tap or to the first row after a list load. It is read when the login callback
   * fires, so a tap made during login changes which taskId is sent.
   */
  private var selectedRealItem: RealWithdrawItemEntity? = null

  private val logTag = MineFragment::class.java.simpleName
  /**
   * Set true from stored login at view creation or by a WX_LOGIN event, and never set back to
   * false here. It blocks the login dialog and lets the record dialog open.
   */
  private var wxLoggedIn = false
  /**
   * Latest balance snapshot from onUserInfoChange. A null value fails the red-packet check and
   * counts as zero points in the coin check.
   */
  private var pointsPreview: PointsPrivewResponse? = null

  // 两种提现流程互斥执行：避免多弹窗叠加、重复触发登录/提现请求。
  private var withdrawInProgress = false
  private var processDialog: WithdrawProcessDialog? = null

  /**
   * lazy stores its first result, so if the activity is missing on first use this stays null for
   * the fragment's lifetime.
   */
  private val circleProgressDialog: SimpleCircleProgressDialog? by lazy {
    activity?.getShowSimpleCircleDialogProgress()
  }

  // 神秘任务是否正在请求中。
  private var mysteryRequested = false

  // 当前选中的虚拟提现项；提现流程使用它提交给服务端。
  private var selectedDupeItem: DupeWithDrawsItemEntity? = null

  /**
   * Relies on refreshDupeList putting the mystery item at index 0, so each tick refreshes only
   * that cell.
   */
  private val mysteryCountDownListener = object : CountdownListener {
    override fun onTick(time: Long) {
      Logger.debug("mysteryCountDownListener :time $time")
      dupeItems[0].remainTime = time
      dupeAdapter?.notifyItemChanged(0)
    }

    override fun onFinish() {
    }
  }

  /**
   * Inflates without a parent; the base class is expected to attach the root view.
   */
  override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMineBinding {
    return FragmentMineBinding.inflate(inflater)
  }

  override fun onClick(v: View) {
    super.onClick(v)
    when (v.id) {
      // Login entry points do nothing once logged in. Otherwise a confirm dialog appears, and its
      // yes button registers the event listener before sending the auth request, so the WX_LOGIN
      // result has an observer.
      R.id.btn_wx_login, R.id.user_nick_name, R.id.tv_user_leve, R.id.iv_user_icon -> {
        if (wxLoggedIn) return
        val context = activity ?: return
        val yesBtn = context.getString(com.inland.clibrary.R.string.dialog_wx_yes)
        val noBtn = context.getString(com.inland.clibrary.R.string.dialog_wx_cancel)
        // Captured at click time so the login observer is bound to the current view lifecycle and
        // removed with it.
        val owner = viewLifecycleOwner
        context.showSimpleDialogMessage("请先进行微信登录", yesBtn, noBtn, DialogInterface.OnClickListener { _, _ ->
          registerWxLoginListener(owner)
          val wxApi =
            WXAPIFactory.createWXAPI(context, cacheWxId, true) ?: return@OnClickListener
          wxApi.registerApp(cacheWxId)
          //拉起微信的登录界面
          if (!wxApi.isWXAppInstalled) {
            ToastUtils.showToast(context, "没有安装微信")
          } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "inland_weather_wx_state"
            wxApi.sendReq(req)
          }
        })
      }

      R.id.iv_go, R.id.go_container -> {
        // initData is called twice, once for the index range and once to pick the entry at that
        // index.
        val index = ActiveItemEntity.initData().indices.random()
        val random = ActiveItemEntity.initData()[index]
        FullScreenWebViewActivity.start(requireContext(), random.url, "")
      }

      R.id.iv_setting -> {
        TractEventObject.tractEventMap("set_up", mapOf("click" to "点击"))
        startActivity(Intent(requireContext(), SettingActivity::class.java))
      }

      R.id.iv_record -> {
        if (wxLoggedIn) {
          MineExtractListDialog().show(parentFragmentManager, "record")
          TractEventObject.tractEventMap("withdrawals_record", mapOf("click" to "点击"))
        } else {
          toastContent("登陆微信，才可以查看哦！！")
        }
      }

      R.id.iv_copy -> {
        val clipboardManager =
          activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("账户id", BiDevice.getAndroidId(activity))
        // 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(clip)
        toastContent("复制成功")
        TractEventObject.tractEventMap("copy_id", mapOf("click" to "点击"))
      }

      R.id.tv_dupe_video, R.id.tv_real_video -> {
        // A verified reward shows the progress dialog and loads a bubble. Both ProgressDismissed
        // and RedPacketReceived close that dialog. An unverified close only shows a toast.
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(
          activity,
          onRewardedVideoAdClosed = { isVerify: Boolean, ecpm: Double, _: Double, adn: String, requestId: String ->
            if (isVerify) {
              circleProgressDialog?.show()
              // The ecpm is truncated toward zero before loading, so 12.9 becomes 12.
              mViewmodel.loadBubble(ecpm.toInt(), adn, requestId)
            } else {
              toastContent("完整看完视频，才能领取奖励哦！！！")
            }
          }
        )
        // The tracking event depends on which button started the video, and is sent right after
        // playback is requested, not after the reward.
        if (v.id == R.id.tv_dupe_video) {
          TractEventObject.tractEventMap("gold_click_me", mapOf("click" to "点击"))
        } else {
          TractEventObject.tractEventMap("red_click_me", mapOf("click" to "点击"))
        }
      }

      // Coin withdrawal checks stored login here, not wxLoggedIn. A mystery item opens its dialog
      // instead of withdrawing. Example with 5000 points: a 3500-point item only plays the "cannot
      // withdraw" sound, a 2000-point item goes to login and the process, and a 6000-point item
      // shows the shortage dialog.
      R.id.btn_dupe_with_draw -> {
        if (!UserInfoChangeDelegate.wxIsLogin()) {
          ToastUtils.showToast(requireContext(), "登录微信后，才能正常提现哦！")
          return
        }
        val withdrawItem = selectedDupeItem
        if (withdrawItem != null) {
          if (withdrawItem.taskId == DupeWithDrawAdapter.MYSTERY_TASK_ID) {
            showMysteryDialog()
            return
          }

          // Without a preview the balance counts as 0, so any item costing more than 0 points goes
          // to the shortage branch.
          val userPoints = pointsPreview?.totalPoints ?: 0
          if (userPoints >= selectedDupeItem!!.points) {
            // The 3001 fallback makes a missing selection count as over the 3000-point limit.
            if ((selectedDupeItem?.points ?: 3001) > 3000) {
              SoundPoolUntil.loadNotCanWithDraw(requireContext())
              return
            }
            val activity = activity ?: return
            BrirelorSdkHelper.requestLogin(activity) {
              startDupeWithdrawProcess()
            }
          } else {
            RedPacketShortage().show(parentFragmentManager, "RedPacketShortage")
            SoundPoolUntil.loadNoMoreMoney(requireContext())
          }
        } else {
          Toast.makeText(requireContext(), "请选择提现金额", Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

  /**
   * Ignores the event's Boolean payload, so any WX_LOGIN post marks the user as logged in and
   * redraws the header.
   */
  private fun registerWxLoginListener(owner: LifecycleOwner) {
    EventBus.get()
      .with("WX_LOGIN", Boolean::class.java)
      .observe(owner) { _ ->
        Logger.error("registerWx:微信登陆成功回调：", this.logTag)
        wxLoggedIn = true
        showLoggedInUi()
      }
  }

  /**
   * Adapters are created before initEvent starts observing, so list events always find an adapter
   * to notify.
   */
  override fun onFragmentViewCreated(view: View?, bundle: Bundle?) {
    TractEventObject.tractEventMap("me_tab", mapOf("show" to "展示"))
    initDupeWithdrawList()
    initRealWithdrawList()
    initEvent()
    initClickListeners()
    // MysteryDialog reports back through a fragment result. Only a true NeedRefresh flag reloads
    // the mystery task.
    parentFragmentManager.setFragmentResultListener(MysteryDialog.RequestKey, viewLifecycleOwner) { _, result ->
      if (result.getBoolean(MysteryDialog.NeedRefresh)) requestMysteryTask()
    }

    if (UserInfoChangeDelegate.wxIsLogin()) {
      wxLoggedIn = true
      showLoggedInUi()
    } else {
      // Scrolling stays locked until showLoggedInUi unlocks it.
      binding.mineScroll.setCanScrollVertically(false)
    }

    // The name line shows the Android ID in both states; showLoggedInUi does not replace it.
    binding.userNickName.text = BiDevice.getAndroidId(activity)
    // Hidden until a RealListLoaded event brings at least one row.
    binding.tipContainer.visibility = View.GONE
  }

  override fun getViewModel(): Class<MineFragmentViewModel> = MineFragmentViewModel::class.java

  private fun initRealWithdrawList() {
    // 常规提现列表
    binding.realWithdrawalsList.layoutManager = object : LinearLayoutManager(activity) {
      override fun canScrollVertically(): Boolean = false
    }
    binding.realWithdrawalsList.adapter =
      RealWithdrawAdapter(realWithdrawItems, { entity, _ ->
        selectedRealItem = entity
        updateRealWithdrawProgress(selectedRealItem)
        TractEventObject.tractEventMap(
          "menkan_edu", mapOf(
            "click" to "点击",
            "number" to entity.remainCount,
            "state" to entity.taskName
          )
        )
      }, { _, _ -> })
    // Checks run in order: a selection, a preview, enough red envelopes, then no running
    // withdrawal. Only after all of them pass does the flag go up and the dialog open. If the
    // activity is gone, no request is sent.
    binding.tvWithDraw.setOnClickListener {

      TractEventObject.tractEventMap("red_cash", mapOf("click" to "点击"))

      if (selectedRealItem == null) {
        toastContent("选择需要提现的金额")
        return@setOnClickListener
      }
      //判断红包

      val pointsPreview = pointsPreview
      when {
        pointsPreview == null -> {
          toastContent("账户余额不足")
          return@setOnClickListener
        }

        // abs ignores the sign of points. A value of -50 or 50 both need 50 envelopes, so 49
        // envelopes shows the "full 50" toast.
        pointsPreview.redEnvelopes < abs(selectedRealItem!!.points) -> {
          toastContent("红包不足,满${abs(selectedRealItem!!.points)}即可提现")
          return@setOnClickListener
        }

        withdrawInProgress -> {
          // 已有提现流程进行中，忽略本次点击。
          return@setOnClickListener
        }

        else -> {}
      }

      // 先弹流程弹窗，再发起提现。
      withdrawInProgress = true
      val dialog = WithdrawProcessDialog().also { processDialog = it }
      dialog.show(parentFragmentManager, "WithdrawProcessDialog")

      activity?.let {
        BrirelorSdkHelper.requestLogin(it) {
          // 回调到来时取最新的 selectedRealItem，避免捕获启动时刻的旧值。
          mViewmodel.withDraw(selectedRealItem?.taskId ?: 0)
        }
      }
    }
    // 每次恢复到前台时刷新真实提现列表
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        mViewmodel.loadRealWithDrawList()
      }
    }
  }

  private fun initDupeWithdrawList() {
    // 虚拟提现（币）列表：网格展示多个可选金额。
    dupeAdapter = DupeWithDrawAdapter(dupeItems) { entity, _ ->
      selectedDupeItem = entity
      TractEventObject.tractEventMap("cash_threshold", mapOf("cash" to entity.taskName))
    }
    binding.dupeWithdrawList.adapter = dupeAdapter
    // Three columns; each cell is one withdrawal amount.
    binding.dupeWithdrawList.layoutManager = GridLayoutManager(requireContext(), 3)
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // 每次恢复到前台时刷新虚拟提现列表和神秘任务
        loadDupeTaskList()
        requestMysteryTask()
      }
    }
  }

  private fun initClickListeners() {
    // These are the views whose ids onClick handles. tvWithDraw is left out because it has its own
    // listener.
    setViewClickListener(
      binding.ivRecord,
      binding.ivSetting,
      binding.ivGo,
      binding.goContainer,
      binding.btnWxLogin,
      binding.ivUserIcon,
      binding.userNickName,
      binding.tvUserLevel,
      binding.btnDupeWithDraw,
      binding.ivCopy,
      binding.tvRealVideo,
      binding.tvDupeVideo,
    )
  }

  private fun requestMysteryTask() {
    mysteryRequested = true
    mViewmodel.loadMysteryTask(false)
  }

  private fun loadDupeTaskList() {
    mViewmodel.loadWithDrawList()
  }

  /**
   * Maps the task into a grid item, rebuilds the grid, and then starts or stops the countdown. For
   * example, remainTime 60000 starts the timer, while 0 stops it. mysteryRequested is cleared only
   * on this shown path.
   */
  private fun applyMysteryTask(task: MysteryTask) {
    Logger.debug("getMysteryTask 是否展示神秘额度：${task.show} cash:${task.cash}")
    Logger.debug("getMysteryTask remainTime：${task.remainTime}")
    // The check is against false, so a null show value still counts as shown.
    if (task.show == false) return
    mysteryDupeItem = MysteryTaskMapper.toDupeItem(task)
    refreshDupeList()
    val item = mysteryDupeItem ?: return
    if (item.remainTime > 0) TimerHelper.start(
      item.remainTime,
      mysteryCountDownListener
    ) else TimerHelper.stop()
    mysteryRequested = false
  }

  /**
   * Rebuilds the grid with the mystery item first and the server items after it. Then it marks and
   * selects the first entry. On an empty result, selectedDupeItem keeps its previous value.
   */
  private fun refreshDupeList() {
    dupeItems.clear()
    mysteryDupeItem?.let { dupeItems.add(it) }
    if (extraDupeItems.isNotEmpty()) {
      dupeItems.addAll(extraDupeItems)
    }
    // Every rebuild selects entry 0 again, so a reload on resume or after a withdrawal replaces
    // the item the user tapped.
    dupeItems.forEach { it.state = 0 }
    if (dupeItems.size > 0) {
      dupeItems[0].state = 1
      selectedDupeItem = dupeItems[0]
    }
    dupeAdapter?.notifyDataSetChanged()
  }

  private fun initEvent() {
    // Each UiEvent from the view model is handled here. Every withdrawal result closes the process
    // dialog and clears withdrawInProgress so a new withdrawal can start.
    mViewmodel.uiViewEvent.observeList(viewLifecycleOwner) {
      when (it) {
        is UiEvent.DupeTaskListLoaded -> {
          Logger.error(
            "DupeWithDrawTaskListEvent==" + it.data.taskList.size,
            logTag
          )
          // Replaces the previous server items instead of adding to them, then merges them with
          // the mystery item.
          extraDupeItems.clear()
          extraDupeItems.addAll(it.data.taskList)
          refreshDupeList()
        }

        is UiEvent.MysteryLoaded -> {
          applyMysteryTask(it.data)
        }

        UiEvent.Idle -> {
          // An idle event also ends a pending mystery request.
          mysteryRequested = false
        }

        is UiEvent.WithdrawFailed -> {
          processDialog?.dismiss()
          Logger.error("提现失败：${it.data}", logTag)
          toastContent("提现失败，稍后再试")
          withdrawInProgress = false
          TractEventObject.tractEventMap(
            "weixin_cash", mapOf(
              "state" to "失败",
              "object" to "gold",
              "number" to (selectedDupeItem?.taskExplain ?: ""),
              "frequency" to 0
            )
          )
        }

        is UiEvent.WithdrawSucceeded -> {
          processDialog?.dismiss()
          Logger.error("提现成功:${it.data.cash}", logTag)
          // Records the selected real item's ad count, or 0 with no selection, before the success
          // dialog opens and the list reloads.
          MysteryTaskMapper.recordWatchAds(selectedRealItem?.watchAdNum ?: 0)
          showWithdrawSuccessDialog(selectedRealItem?.taskName ?: "")
          // Reloading the real list resets the selection to its first row; the balance is
          // refreshed through getGoldsPreview.
          mViewmodel.loadRealWithDrawList()
          UserInfoChangeDelegate.getGoldsPreview()
          withdrawInProgress = false
          TractEventObject.tractEventMap(
            "weixin_cash", mapOf(
              "state" to "成功",
              "object" to "gold",
              "number" to (selectedDupeItem?.taskExplain ?: ""),
              "frequency" to 0
            )
          )
        }

        is UiEvent.RealListLoaded -> {
          TractEventObject.tractEventMap(
            "cash_list_has", mapOf(
              "state" to "成功：${it.data.taskList.size}"
            )
          )
          Logger.error("获取真实提现列表：${it.data.taskList.size}", logTag)
          // A non-empty list marks and selects its first row and shows the tip bar. The progress
          // bar redraws only if a preview is already present.
          realWithdrawItems.clear()
          realWithdrawItems.addAll(it.data.taskList)
          if (realWithdrawItems.isNotEmpty()) {
            selectedRealItem = realWithdrawItems[0]
            selectedRealItem?.state = 1
            updateRealWithdrawProgress(selectedRealItem)
            binding.tipContainer.visibility = View.VISIBLE
          } else {
            binding.tipContainer.visibility = View.GONE
          }
          binding.realWithdrawalsList.adapter?.notifyDataSetChanged()
        }

        is UiEvent.CashListEmpty -> {
          TractEventObject.tractEventMap(
            "cash_list_null", mapOf("state" to "null：${it.data}")
          )
        }

        is UiEvent.RedWithdrawFailed -> {
          // Tracking frequency is remainCount minus one, clamped at zero. For example, 3 becomes
          // 2, while 0 or no selection gives -1, which is sent as 0.
          val redWatchCount = (selectedRealItem?.remainCount ?: 0) - 1
          processDialog?.dismiss()
          activity?.let { act -> ToastUtils.showToast(act, "${it.data}") }
          withdrawInProgress = false
          TractEventObject.tractEventMap(
            "weixin_cash", mapOf(
              "state" to "失败",
              "object" to "red",
              "number" to (selectedRealItem?.taskExplain ?: ""),
              "frequency" to (if (redWatchCount > 0) redWatchCount else 0)
            )
          )
        }

        is UiEvent.DupeWithdrawSucceeded -> {
          processDialog?.dismiss()
          // An empty cash value gets only the quota toast inside handleWithdrawResult. Otherwise
          // the success dialog opens with the coin item's taskName as its text.
          handleWithdrawResult(it.data)
          if (it.data.cash.isNotEmpty()) showWithdrawSuccessDialog(selectedDupeItem?.taskName ?: "")
          withdrawInProgress = false
          val redWatchCount = (selectedRealItem?.remainCount ?: 0) - 1
          TractEventObject.tractEventMap(
            "weixin_cash", mapOf(
              "state" to "成功",
              "object" to "red",
              "number" to (selectedRealItem?.taskExplain ?: ""),
              "frequency" to (if (redWatchCount > 0) redWatchCount else 0)
            )
          )
        }

        is UiEvent.ProgressDismissed -> {
          circleProgressDialog?.dismiss()
        }

        is UiEvent.RedPacketReceived -> {
          circleProgressDialog?.dismiss()
          showRedPacketDialog(it.data)
        }
      }
    }
  }


  /**
   * The dismiss callback is empty, so closing the dialog changes nothing on this screen.
   */
  private fun showRedPacketDialog(bubbleResponse: BubbleResponse) {
    ReceiveRedPacketDialog().apply {
      setDataCallback(null, object : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
        override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
        }
      }, bubbleResponse)
      show(this@MineFragment.parentFragmentManager, "LuckyDrawNewFragment")
    }
  }

  /**
   * 真实提现进度展示：按当前选中项的 points 和红包余额更新提示文字、进度条和数量。
   */
  private fun updateRealWithdrawProgress(selectedItem: RealWithdrawItemEntity?) {
    if (selectedItem == null) return
    val pp = pointsPreview ?: return

    Logger.error(
      "redEnvelopes==${pp.redEnvelopes}===${selectedItem.points}=${selectedItem.remainCount}",
      logTag
    )
    // Example: 30 envelopes with points -50 shows "30/50" and passes 0.6 to the bar.
    binding.tvWithDrawLimit.text = "拥有${abs(selectedItem.points)}个红包即可提现"
    binding.linePercent.setPercent(pp.redEnvelopes * 1.0F / abs(selectedItem.points))
    binding.tvPercent.text = "${pp.redEnvelopes}/${abs(selectedItem.points)}"
  }

  /**
   * Without stored login info this returns before touching the UI, so the login panel stays
   * visible even if wxLoggedIn is already true.
   */
  private fun showLoggedInUi() {
    val userLoginInfo = UserInfoChangeDelegate.getUserLoginInfo() ?: return
    Glide.with(requireContext()).load(userLoginInfo.headImgUrl)
      .placeholder(R.mipmap.mine_user_icon_default)
      .into(binding.ivUserIcon)
    binding.mainContainer.show()
    binding.wxLoginContainer.hide()
    binding.mineScroll.setCanScrollVertically(true)
  }

  private fun showMysteryDialog() {
    MysteryDialog().show(parentFragmentManager, "MysteryDialog")
  }

  override fun onResume() {
    super.onResume()
    // Integer division, then clamped. For example, 95 videos gives level 3, 10 videos gives 0
    // which shows as 1, and 1000 videos gives 33 which shows as 29.
    val level = UserInfoChangeDelegate.getTotalLookVideoCount() / 30
    binding.tvUserLevel.text = "等级：${level.coerceIn(1, 29)}"
  }

  /** The mystery countdown drops this screen's listener with its view. */
  override fun onDestroyView() {
    timer.TimerHelper.Countdown.remove(mysteryCountDownListener)
    super.onDestroyView()
  }


  /**
   * Only stores the snapshot and balance texts; the red-packet progress bar waits for the next
   * selection or list load.
   */
  override fun onUserInfoChange(prive: PointsPrivewResponse) {
    super.onUserInfoChange(prive)
    this.pointsPreview = prive
    binding.tvRealMoney.text = "${prive.exchange}元"
    binding.tvDupeMoney.text = "${prive.totalCash}元"
  }

  /**
   * 弹出提现进度弹窗并提交当前选中的虚拟提现项；已有提现流程进行中时忽略。
   */
  private fun startDupeWithdrawProcess() {
    if (withdrawInProgress) return
    withdrawInProgress = true
    val dialog = WithdrawProcessDialog().also { processDialog = it }
    dialog.show(parentFragmentManager, "WithdrawProcessDialog")
    // Sends selectedDupeItem as it is when the login callback runs, not when the button was
    // pressed.
    mViewmodel.submitDupeWithDraw(selectedDupeItem)
  }

  /**
   * 根据返回的 cash 判断：为空表示该时段额度已满；否则刷新余额、提示成功并弹出神秘额度弹窗。
   */
  private fun handleWithdrawResult(response: DupeWithDrawResultEntity) {
    if (response.cash.isEmpty()) {
      ToastUtils.showToast(requireContext(), "该时段提现额度已满，请下个整点再试")
      TractEventObject.tractEventMap(
        "weixin_cash2", mapOf(
          "number" to selectedDupeItem!!.points,
          "state" to "提现失败",
          "id" to (UserInfoChangeDelegate.getUserLoginInfo()?.openid ?: ""),
        )
      )
      return
    }

    UserInfoChangeDelegate.getGoldsPreview()
    TractEventObject.tractEventMap(
      "weixin_cash2", mapOf(
        "number" to selectedDupeItem!!.points,
        "state" to "提现成功",
        "id" to (UserInfoChangeDelegate.getUserLoginInfo()?.openid ?: ""),
      )
    )
    SoundPoolUntil.loadWithDrawSuccess(requireContext())
    ToastUtils.showToast(requireContext(), "提现成功")
    // The reload selects the first grid item again. The mystery dialog may send a NeedRefresh
    // result that reloads the mystery task.
    loadDupeTaskList()
    showMysteryDialog()
  }


  /**
   * The text goes to the dialog in its arguments under "with_draw_money". Callers pass a task name
   * here.
   */
  private fun showWithdrawSuccessDialog(cash: String) {
    val dialog = WithdrawSuccessDialog().apply {
      arguments = Bundle().apply {
        putString("with_draw_money", cash)
      }
    }
    dialog.show(parentFragmentManager, "WithdrawSuccessDialog")
  }
}

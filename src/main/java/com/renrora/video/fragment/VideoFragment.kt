/*
 * Runs a vertically paging video feed in which each page plays one video and may show a quiz
 * question. Answers, rewarded-ad callbacks and view-model events drive reward overlays and
 * counters. onFragmentViewCreated subscribes to uiViewEvent, builds the RecyclerView with
 * MyLayoutManager, wires the pager and answer callbacks, and then requests the first batch of
 * videos. Page changes move currentPosition and previousPosition, release and restart playback,
 * and reset answer progress. Answer rewards are queued in answerQueue and shown one at a time by
 * playAnswerAnimation. That queue is drained only while a rewarded ad is showing, because
 * answerAnimationEnabled is true only then.
 */
package com.renrora.video.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import utils.LiveDataBus
import utils.LogUtils
import app.brirelor.ToastUtils

import cn.jzvd.Jzvd

import com.renrora.video.R
import com.renrora.video.adapter.VideoAdapter
import com.renrora.video.databinding.FragmentVideoBinding
import com.renrora.video.dialog.SixQuestionDialog
import com.renrora.video.entity.AnswerResponse
import com.renrora.video.entity.VideoResponse
import com.renrora.video.layoutmanager.MyLayoutManager
import com.renrora.video.view.JzvdStdPlayer
import com.renrora.video.viewmodel.HomeFragmentViewModel
import com.inland.clibrary.net.model.response.BubbleResponse
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.rallevio.tt.bi.wz.FAdsView
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.ext.hide
import com.utils.library.ext.hideViews
import com.utils.library.ext.jumpMineFragment
import com.utils.library.ext.setListeners
import com.utils.library.ext.show
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.SoundPoolUntil
import com.utils.library.utils.countDownCoroutinesWithMoreCallBack
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog

import livedata.observeEvent
import listener.OnAnswerListener
import listener.OnViewPagerListener
import manager.AnswerClickCounter
import manager.AnswerProgressManager
import manager.TodayAnswerCount

import kotlinx.coroutines.Job

import state.HomeUiState

class VideoFragment : AbstractBaseFragment<FragmentVideoBinding, HomeFragmentViewModel>() {
    /**
     * Assigned in initRecyclerView. initRecyclerView must run before initListener, which registers
     * the answer listener on this adapter.
     */
    lateinit var videoAdapter: VideoAdapter
    /**
     * Stays null until initRecyclerView runs. If it were still null, initListener's `?.` call
     * would register no pager callbacks.
     */
    private var layoutManager: MyLayoutManager? = null
    /**
     * Adapter index of the page treated as playing. It starts at 0 to match onInitComplete, which
     * handles position 0. onPageSelected returns early when the selected index equals this value.
     */
    private var currentPosition = 0
    /**
     * The running 10-second countdown of the double-reward group. hideDoubleGroup cancels it.
     */
    private var countDownJob: Job? = null
    /**
     * Holds -1 after a BubbleState event and the bubble's points after a BubbleResultState event.
     */
    private var bubblePoints = 0
    /**
     * Latest PointsState payload. The withdrawal clicks navigate only once this is non-null.
     */
    private var pointsPreview: PointsPrivewResponse? =null
    private var bubbleResponse:BubbleResponse? =null
    /**
     * Set in onResume. playCurrentVideo does nothing until this is true, so an onInitComplete that
     * arrives before the first resume defers playback to onResume.
     */
    private var resumed = false
    /**
     * Page left by the most recent onPageSelected. It is used to rebind that page.
     */
    var previousPosition =0
    /**
     * While true, moving to another page hides the streak and resurrection groups and resets the
     * streak. Closing the resurrection ad clears it.
     */
    private var rewardPending = false
    private var pendingPosition = 0
    /**
     * True from the start of one reward animation until resumeAnswerAnimation runs 1500 ms later.
     * While it is true, queued answers wait instead of overlapping.
     */
    private var animationRunning = false
    /**
     * Set true when a rewarded ad starts showing and false when it closes. Queued answers stay in
     * answerQueue while it is false.
     */
    private var answerAnimationEnabled = true
    /**
     * Posts the 1500 ms follow-up of playAnswerAnimation on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var videoList = arrayListOf<VideoResponse>()
    /**
     * FIFO of answer rewards. addAnswer appends to it and playAnswerAnimation removes from index
     * 0.
     */
    private val answerQueue = ArrayList<AnswerResponse>()
    /**
     * Created on first access through requireContext, so it must first be touched while the
     * fragment is attached.
     */
    val progressDialog: SimpleCircleProgressDialog by lazy {
        requireContext().getShowSimpleCircleDialogProgress()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
       return FragmentVideoBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<HomeFragmentViewModel> {
        return HomeFragmentViewModel::class.java
    }

    private fun loadVideoList() {
        LogUtils.d("getVideoList")
        mViewmodel.fetchVideos()
    }

    /**
     * The bus observer is bound to the fragment's lifecycle, not the view's. Each user-info change
     * rewrites the today counter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //监听用户信息有变更
        LiveDataBus.get().with("LOCAL_USER_INFO_CHANGE", Boolean::class.java)
            .observe(this) {
                refreshTodayProgress()
            }
    }
    /**
     * Order matters here: the event observer is registered first, initRecyclerView creates the
     * adapter and layout manager that initListener uses, and only then does loadVideoList request
     * data.
     */
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        reportAds(requireContext())
        mViewmodel.uiViewEvent.observeEvent(viewLifecycleOwner) {
            if (it is HomeUiState.VideosState) {
                // Each VideosState appends to videoList, so successive fetches extend the feed.
                // notifyDataSetChanged then rebinds every item of the adapter that was given
                // videoList in initRecyclerView.
                videoList.addAll(it.videos)
                binding.videoRecyclerView.adapter?.notifyDataSetChanged()
            }else if (it is HomeUiState.AnswerState) {
                addAnswer(it.answer)
            }else if (it is  HomeUiState.BubbleState) {
                bubblePoints = -1
            }else if (it is HomeUiState.BubbleResultState) {
                this.bubbleResponse = it.bubble
                bubblePoints  = it.bubble.pointsBubble.points
                // The bubble is stored before the dialog opens because showLuckyDrawDialog passes
                // bubbleResponse to the dialog.
                showLuckyDrawDialog()
            }else if (it is HomeUiState.PointsState) {
                 // Shows the total cash with a currency suffix. The stored preview then unlocks
                 // the withdrawal clicks.
                 binding.tvExChange.text ="${it.points.totalCash}元"
                 this.pointsPreview = it.points
                 showCashHintText(it.points)
            } else if (it == HomeUiState.EmptyState) {

            }
        }
        initRecyclerView()
        initListener()
        loadVideoList()
        refreshTodayProgress()
        showDoubleMaxReward()
        binding.apply {
            // The colour span covers only the second appended segment. The first line stays in the
            // view's default colour.
            leftGiftTip.setText(SpannableStringBuilder().apply {
                append("直接提现\n")
                append("看多少得多少！", ForegroundColorSpan(Color.parseColor("#F4170E")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) })
            interruptPercentTip.setText(SpannableStringBuilder().apply {
                append("收益：")
                append("0%", ForegroundColorSpan(Color.parseColor("#FFE243")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) })
        }
        // Every listed view routes its click to onClick.
        setListeners(this, binding.homeDailyIcon,binding.tvDaulyTip,binding.tvTodayRightNum,binding.doubleMaxRewardTip,binding.doubleRedCountDownTime,binding.doubleRedLay,binding.resurrectionBottomTip,
            binding.resurrectionCountDownTime, binding.btnWithdrawal, binding.btnOneClickWithdrawal,binding.resurrectionLay,binding.luckyDrawIcon,binding.glContainerCash,binding.doubleRedPacket,binding.glContainerGet
            )
        onViewsReady()
        // 监听Fragment的结果
        parentFragmentManager.setFragmentResultListener("SixQuestionDialog", viewLifecycleOwner) { _, bundle ->
            val action = bundle.getString("event")
            when(action){
                "playVideoEvent"->{
                    playRewardVideo()
                }
            }
        }
    }

    private fun initListener() {
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageRelease(isRight: Boolean, position: Int) {
                // Players are released only when the page being released is the current one, so
                // releasing a neighbour page leaves playback running.
                if (currentPosition == position) Jzvd.releaseAllVideos()
                hideBubbleTip()
            }
            // The first page is laid out. This starts playback and the guide hand, shows question
            // 0 once AnswerProgressManager is ready, and reports the first video's id.
            override fun onInitComplete() {
                playCurrentVideo()
                playGuideAnimation()

                AnswerProgressManager.runWhenReady {
                    val holder=layoutManager?.findViewByPosition(0)
                    if (holder!=null) videoAdapter.showQuestion(holder,0)
                }
                val map=HashMap<String, Any>().apply {
                    put("show",videoList[0].id)
                }
                TractEventObject.tractEventMap("video_id",map)
            }    // 列表初始化完成，开始播放首个视频
            // Runs in order: reset reward and streak state, report the new video, fetch more at
            // the bottom, move the positions, enable answering, rebind the old page, and restart
            // playback.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (currentPosition == position) return

                //处于奖励等待状态时重置连对展示
                if (rewardPending) {
                    pendingPosition = 0
                    binding.pairsRightGroup.hide()
                    binding.resurrectionGroup.hide()
                    AnswerProgressManager.resetStreak()
                }

                binding.rightInterruptGroup.hide()      //还原中断提现

                //重置一个视频的圆环
                AnswerProgressManager.resetProgress()

                //埋点对数据
                var maps=HashMap<String, Any>().apply {
                    put("show",videoList[position].id)
                }
                TractEventObject.tractEventMap("video_id",maps)
                // Reaching the last page triggers the next fetch. The results arrive as a
                // VideosState and are appended.
                if (isBottom) loadVideoList()          //加载下一页视频
                // previousPosition must take the old page before currentPosition is overwritten;
                // it is used below to refresh the page being left.
                previousPosition=currentPosition
                currentPosition = position             //记录新的位置

                //设置可选择
                if (layoutManager!!.findViewByPosition(position)!=null && !videoList[position].isAnswer) {
                    videoAdapter.setSelectable(layoutManager!!.findViewByPosition(position)!!,true,position)
                    AnswerProgressManager.runWhenReady {
                        val holder=layoutManager?.findViewByPosition(position)
                        // isAnswer is checked again inside the deferred block because the page may
                        // have been answered before AnswerProgressManager became ready.
                        if (videoList[position].isAnswer) {
                            return@runWhenReady
                        }else if (holder!=null) videoAdapter.showQuestion(holder,position)
                    }

                }
                // Rebinds the page being left unless it was answered.
                if (!videoList[previousPosition].isAnswer){
                    videoAdapter.notifyItemChanged(previousPosition)
                }

                playCurrentVideo()
                hideDoubleGroup()
                hideBubbleTip()
            }   // 选择了最新的视频，开始播放新视频
        })
        // 条目移出屏幕时，若正在播放的是该条目的视频则释放播放器
        binding.videoRecyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // Releases playback only when the detached item's player holds the URL of the current
            // player and that player is not fullscreen. This keeps a fullscreen video alive while
            // its row scrolls away.
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<View>(R.id.jz_video) as JzvdStdPlayer
                if (Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        })
        videoAdapter.setOnAnswerListener(object: OnAnswerListener{
            // isAns true takes the reward path. With count() at 3, 7, 11 and so on, (count + 1) %
            // 4 == 0 holds, so SixQuestionDialog opens instead of the double-reward countdown. A
            // count of 0 always takes the countdown. Both branches increase the counter. Only the
            // countdown branch and the other answer path call changeStateCallBack(true).
            override fun onAnswer(isAns: Boolean, videoResponse: VideoResponse, changeStateCallBack: (isSliding:Boolean) -> Unit) {
                TractEventObject.tractEventMap("answer_or",
                    HashMap<String, Any>().apply{
                        put("state", if(isAns) "F" else "T")
                    }
                )
                if(isAns) {
                    val count = AnswerClickCounter.count()
                    if (count!=0 && (count + 1) % 4 == 0) {
                        TractEventObject.tractEventMap("answer_video", HashMap<String, Any>().apply {
                            put("click", "答题看视频按钮")
                        })
                        SixQuestionDialog().show(parentFragmentManager, "SixQuestionDialog")
                        AnswerClickCounter.increase()
                    } else {
                        startCountDown()
                        AnswerClickCounter.increase()
                        changeStateCallBack(true)
                    }
                }else {
                    // Another answer on this path also closes any double-reward offer and cancels
                    // its countdown.
                    hideDoubleGroup()
                    changeStateCallBack(true)
                }
            }

        })
    }
    /**
     * Builds "满", the amount, and a suffix. The amount alone gets a 12 dp size span and a red
     * span, bounded by start and length taken around its append.
     */
    private fun showCashHintText(response: PointsPrivewResponse) = binding.topTipCash.run {
        text = SpannableStringBuilder().apply {
            append("满")
            val start = length
            append("0.3")
            setSpan(AbsoluteSizeSpan(12, true), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FF5656")), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("元,即可提现")
        }.let { SpannedString(it) }
    }

    private fun initRecyclerView() {
        videoAdapter = VideoAdapter()
        layoutManager = MyLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.videoRecyclerView.layoutManager = layoutManager
        binding.videoRecyclerView.adapter = videoAdapter
        videoAdapter.setData(videoList)
    }
    /**
     * The ratio uses float division, so 3 right out of 10 sets a percent of 0.3.
     */
    private fun refreshTodayProgress(){
        val realCount=TodayAnswerCount.rightCount().toString()
        val sumCount=TodayAnswerCount.totalCount().toString()
        binding.tvTodayRightNum.text = "$realCount/$sumCount"
        binding.tvTodayRightNum.setPercent(realCount.toInt()*1.0f/sumCount.toInt()*1.0f)
    }
    /**
     * Registers the cash and lucky-bag views with FAdsView under their tags.
     */
    private fun reportAds(context: Context) {
        FAdsView.report(context,binding.glContainerGet,"Ingots_cash")
        FAdsView.report(context,binding.btnWithdrawal,"Ingots_cash")
        FAdsView.report(context,binding.luckyDrawIcon,"lucky_bag")
        FAdsView.report(context,binding.luckyDrawIcon,"lucky_bag")
    }

    /**
     * Starts the red-packet rain and makes its view visible. A gold sound is loaded with the
     * current context.
     */
    private fun startRedPacketRain() {
        binding.redPacketsView1.startRain()
        binding.redPacketsView1.show()
        SoundPoolUntil.loadGoldGet(requireContext())

    }

    /**
     * The empty check comes first, so the final chained call after the last item hides the overlay
     * and the rain. When the queue is not empty, a running animation or disabled state returns and
     * leaves the queue intact.
     */
    private fun playAnswerAnimation(){
        LogUtils.d("tryPlayAnswerAnimation==${answerQueue.size}")
        if (answerQueue.isEmpty()) {
            binding.answerRewardContainer.root.visibility = View.GONE
            hideViews(binding.redPacketsView1)
            return
        }
        if (animationRunning) return
        if (!answerAnimationEnabled) return
        // 标记真正执行动画
        animationRunning=true

        // 取队列头部
        val data = answerQueue.removeAt(0)
        // Shows the dequeued item's cash and points and starts the rain. After 1500 ms,
        // resumeAnswerAnimation frees the slot for the next item.
        binding.answerRewardContainer.root.visibility=View.VISIBLE
        binding.answerRewardContainer.tvCash.text = "+" + data.cash
        binding.answerRewardContainer.tvPoints.text = "+" + (if (data.points == 0) (Math.random() * 20).toInt() else data.points)
        startRedPacketRain()
        mainHandler.postDelayed({
            //执行完毕，并继续下一轮递归
           resumeAnswerAnimation()
        }, 1500)
    }
    /**
     * Marks the fragment as resumed before playCurrentVideo, because that call checks the flag.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        playCurrentVideo()
    }
    /**
     * Takes the RecyclerView's first attached child as the page to play. It returns early when no
     * child is attached yet or the fragment has not been resumed.
     */
    private fun playCurrentVideo(){
        if (binding.videoRecyclerView.getChildAt(0) ==null)return
        if (!resumed) return
        val videoPlayer: View = binding.videoRecyclerView.getChildAt(0).findViewById(R.id.jz_video)
        (videoPlayer as JzvdStdPlayer).startVideo()
    }
    /**
     * Releases all players on pause. onResume restarts the page at child 0.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }
    /**
     * Cancels the countdown before hiding the group, so an offer dismissed early stops ticking.
     * The countdown's own finish callback also lands here.
     */
    fun hideDoubleGroup() {
        countDownJob?.cancel()
        binding.doubleGroup.hide()
    }

    fun hideBubbleTip() {
        binding.guideAnimationVie.visibility = View.GONE
        binding.guideAnimationVie.clearAnimation()
    }

    /**
     * Clears any previous animation before loading the hand animation and its image folder, then
     * plays it.
     */
    fun playGuideAnimation() {
        binding.guideAnimationVie.clearAnimation()
        binding.guideAnimationVie.setAnimation("guide/home/hand.json")
        binding.guideAnimationVie.setImageAssetsFolder("guide/home/images")
        binding.guideAnimationVie.playAnimation()
    }

    /**
     * Shows the group and counts down 10 through lifecycleScope, so the job ends with the
     * fragment's lifecycle. Each tick writes the remaining value in orange followed by a suffix.
     * Completion hides the group.
     */
    fun startCountDown() {
        binding.doubleGroup.show()
        countDownJob = countDownCoroutinesWithMoreCallBack(10, lifecycleScope, {
            binding.doubleRedCountDownTime.text = SpannableStringBuilder().apply {
                append(it.toString(), ForegroundColorSpan(Color.parseColor("#F25801")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("s后消失")
            }.let { SpannedString(it) }
        }, {}){
            hideDoubleGroup()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Double reward: the progress dialog stays up until the ad fails or closes. Closing
            // also hides the double-reward group.
            R.id.double_red_Lay, R.id.double_max_reward_tip, R.id.double_red_count_down_time, R.id.double_red_packet -> {
                TractEventObject.tractEventMap("double_reward", HashMap<String, Any>().apply {
                    put("click", "点击")
                })
                progressDialog.show()
                playRewardVideo({},{
                    progressDialog.dismiss()
                },{
                    hideDoubleGroup()
                    progressDialog.dismiss()
                })
            }
            R.id.resurrection_count_down_time, R.id.resurrection_Lay, R.id.resurrection_bottom_tip -> {
                TractEventObject.tractEventMap("winning_streak", HashMap<String, Any>().apply {
                    put("click", "点击")
                })

                progressDialog.show()
                // The resurrection ad rewards via fetchAnswer with the eCPM truncated to Int,
                // whose AnswerState lands in answerQueue. Closing clears rewardPending, swaps the
                // resurrection group for the streak group, and resets the streak.
                PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity,onAdRewarded = { ecpm, adn, reqid ->
                    mViewmodel.fetchAnswer(ecpm.toInt())
                },onRewardedVideoAdShowed = {
                    answerAnimationEnabled = true
                    playAnswerAnimation()
                },onRewardedVideoAdShowFailed = {
                    progressDialog.dismiss()
                },onRewardedVideoAdClosed = { _, _, _, _, _ ->
                    rewardPending = false
                    progressDialog.dismiss()
                    binding.resurrectionGroup.hide()
                    binding.pairsRightGroup.show()
                    binding.rightInterruptGroup.hide()
                    AnswerProgressManager.resetStreak()
                    answerAnimationEnabled = false
                })
            }

            R.id.lucky_draw_icon -> {
                // Throttles the lucky bag. A failed ad re-enables it at once. A displayed ad
                // disables it and schedules re-enabling 8 seconds later on the root view.
                if (!luckyDrawEnabled){
                    ToastUtils.showToast(requireContext(),"请不要频繁点击,8s后可再次点击")
                    return
                }
                TractEventObject.tractEventMap("lucky_bag", HashMap<String, Any>().apply {
                    put("click", "点击")
                })
                progressDialog.show()
                playRewardVideo({
                    binding.root.postDelayed({
                        luckyDrawEnabled = true
                    }, 8 * 1000L) // 8秒后执行
                    luckyDrawEnabled = false
                },
                    {
                        progressDialog.dismiss()
                        luckyDrawEnabled = true
                    },{
                        progressDialog.dismiss()
                    })
            }

            R.id.gl_container_cash,R.id.btn_one_click_withdrawal->{
                // Navigates to the mine screen with type 1 only after a PointsState has arrived.
                pointsPreview?.let {
                    jumpToMine(1)
                } }
        }
    }
    /**
     * Cleared when a lucky-bag ad displays. It is set again 8 seconds later or on ad failure.
     */
    var luckyDrawEnabled = true

    private fun showLuckyDrawDialog() {
        // Hands the last bubbleResponse to the dialog with a null first argument.
        ReceiveRedPacketDialog().apply {
            setDataCallback(null,object :ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback{
                override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
                    // Points are refetched on every dismiss so tvExChange and the cash hint
                    // reflect the draw.
                    mViewmodel.fetchPoints()
                }
            },bubbleResponse)
        }.show(parentFragmentManager, "LuckyDrawNewFragment")
    }

    /**
     * Builds the double-reward tip. Only the amount gets the 12 dp size and yellow spans.
     */
    private fun showDoubleMaxReward() {
        binding.doubleMaxRewardTip.setText(SpannableStringBuilder().apply {
            append("翻倍后最高可得")
            val start = length
            append("8")
            setSpan(AbsoluteSizeSpan(12, true), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FFEB68")), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("元")
        }.let { SpannedString(it) })
    }

    /**
     * Shared rewarded-ad path. A reward calls fetchBubble with the eCPM as Int, adn and reqid.
     * Display enables and drains the answer queue before onDisplay. Close runs onClose and then
     * disables the animation, so later answers queue until the next ad.
     */
    private fun playRewardVideo(onDisplay:()->Unit = {},onError:()->Unit = {},onClose:()->Unit = {}){
        PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity,onAdRewarded = { ecpm, adn, reqid ->
            mViewmodel.fetchBubble(ecpm.toInt(),adn, reqid)
        },onRewardedVideoAdShowed = {
            answerAnimationEnabled = true
            playAnswerAnimation()
            onDisplay.invoke()
        },onRewardedVideoAdShowFailed = {
            onError.invoke()
        },onRewardedVideoAdClosed = { _, _, _, _, _ ->
            onClose.invoke()
            answerAnimationEnabled = false
        })
    }

    private fun onViewsReady() {
    }

    // 处理答案的入队逻辑
    private fun addAnswer(data: AnswerResponse) {
        // Enqueues before reporting and playing, so when an animation is already running this item
        // waits its turn rather than being lost.
        answerQueue.add(data)

        val map=HashMap<String, Any>().apply{
            put("show", "展示")
            put("number_red", data.cash?:"")
            put("number_Ingots", data.points)
        }
        TractEventObject.tractEventMap("circling_reward", map)
        playAnswerAnimation()         // 尝试播放下一个动画
    }

    /**
     * Does nothing when the fragment is detached from its activity.
     */
    private fun jumpToMine(type: Int) {
        activity?.apply {
            jumpMineFragment(type)
        }
    }

    /**
     * Clears the running flag before calling playAnswerAnimation. This chains items every 1500 ms
     * until the queue empties or the animation is disabled.
     */
    private fun resumeAnswerAnimation() {
        animationRunning = false
        playAnswerAnimation()
    }
}

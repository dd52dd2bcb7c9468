/*
 * Hosts the app's main screen: four pages in a ViewPager2, driven only by a bottom TabLayout, plus
 * the sign-in and guide dialogs. onCreated fills homeFragments first, and the lazily built
 * adapter, the tab views and every index lookup then read that same list. Tab selection switches
 * the page, swaps icon and text colour, and calls the page's ad hooks. The sign-in list is fetched
 * at once, or only after the first-launch guide dialog reports dismissal. A loaded list with no
 * check-in today opens a tip dialog that jumps to the poster page.
 */
package com.tornebex.cd.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renrora.csjvideo.CSJVideoFragment
import com.renrora.guide.GuideDialog
import com.renrora.mine.MineFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.mdid.iidentifier.ui.Bi
import com.module.jibumain.JibuMainFragment
import com.module.poster.ui.PosterFragment
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.MainActivityJumpInter
import com.utils.library.delegate.RandomAdsInter
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.utils.ktxGetColor
import com.utils.library.widget.dialogPop.TipSignDialog
import com.tornebex.cd.R
import com.tornebex.cd.adapter.MainPagerAdapter
import com.tornebex.cd.databinding.ActivityMainBinding
import com.tornebex.cd.model.entity.EachHomeFragmentEntity
import com.tornebex.cd.model.viewmodel.MainActViewModel
import app.brirelor.Logger
import app.brirelor.BrirelorSdkHelper
import app.brirelor.ToastUtils
import event.ModelEvent
import guide.GuideState
import initializer.MainInitializer
import app.livedata.LiveDataUtils

class MainActivity : AbstractBaseActivity<ActivityMainBinding, MainActViewModel>(),
    MainActivityJumpInter {

    /**
     * Starts at 0, so the first back press always gets the toast branch.
     */
    private var lastBackPressTime: Long = 0
    /**
     * List order is tab order, and every position used by the adapter, tabs and lookups indexes
     * into it.
     */
    private val homeFragments = mutableListOf<EachHomeFragmentEntity>()

    /**
     * Cleared on the first onResume, so the guide check in onCreated only sees false if onResume
     * has already run on this instance.
     */
    private var isFirstLaunch: Boolean = true

    /**
     * Cached from onUserInfoChange and read only for the analytics values; stays null until the
     * first update.
     */
    private var pointsResponse: PointsPrivewResponse? = null

    /**
     * Lazy, so the page list is copied on first access; initHomeFragments must have run before
     * then or the adapter gets no pages.
     */
    private val pagerAdapter: MainPagerAdapter by lazy {
        MainPagerAdapter(this, homeFragments.map { it.page })
    }

    override fun setBindinglayout(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    private fun showGuideDialog() {
        GuideDialog().show(supportFragmentManager, "GuideDialog")

        // Registered after show, keyed to this activity's lifecycle; the dialog reports through
        // the "GuideDialogEventKey" result.
        supportFragmentManager.setFragmentResultListener(
            "GuideDialogEventKey", this
        ) { key, bundle -> onGuideDismissed(key, bundle) }
    }

    private fun onGuideDismissed(requestKey: String, bundle: Bundle) {
        // Only a "DISMISS_EVENT" value triggers the sign-in fetch; any other value or a missing
        // key is ignored.
        when (bundle.getString("event")) {
            "DISMISS_EVENT" -> {
                lifecycleScope.launchWhenCreated {
                    // The block starts once the lifecycle reaches CREATED and is cancelled when it
                    // falls below that state.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        mViewmodel.fetchSignList()
                    }
                }
            }
        }
    }

    private fun showTipDialog() {

        val b = TipSignDialog()
        b.setOKCLicklistener(object : TipSignDialog.ButtonClickListener {
            override fun okClickListener() {
                // Scans every entry; with the list built in initHomeFragments only index 1 holds a
                // PosterFragment.
                homeFragments.forEachIndexed { index, eachHomeFragmentEntity ->
                    if (eachHomeFragmentEntity.page is PosterFragment) {
                        binding.mainContent.viewPager.setCurrentItem(index, false)
                    }
                }
                b.dismiss()
            }
        })
        b.show(supportFragmentManager, "tipdialog")

    }

    override fun jumpMeFragment(type: Int) {
        // Type 0 maps to the cash event; every other type, such as 1 or 5, maps to the points
        // event.
        val eventName = if (type == 0) "balance_home_red"
        else "balance_home_gold"

        // With no cached response, 0.0 or 0 is logged as the state.
        val num = if (type == 0) pointsResponse?.totalCash ?: 0.0
        else pointsResponse?.totalPoints ?: 0

        val clickLabel = if (type == 0) "主页红包余额按钮"
        else "主页金币余额按钮"

        TractEventObject.tractEventMap(eventName, mapOf("click" to clickLabel, "state" to num))

        // MineFragment is added last, so this selects index 3.
        homeFragments.forEachIndexed { index, eachHomeFragmentEntity ->
            if (eachHomeFragmentEntity.page is MineFragment) {
                binding.mainContent.viewPager.setCurrentItem(index, false)
            }
        }
    }

    override fun onUserInfoChange(response: PointsPrivewResponse) {
        pointsResponse = response
    }

    private fun observeUiEvents() {
        // Only SignListLoaded is handled; other events pass through without effect.
        LiveDataUtils.observeList(mViewmodel.uiViewEvent, this@MainActivity) { event ->
            when (event) {
                is ModelEvent.SignListLoaded -> {
                    // A loaded list with todayCheckedIn true shows nothing.
                    if (event.response.todayCheckedIn.not()) {
                        // 展示今日签到弹窗
                        showTipDialog()
                    }
                }
            }
        }
    }

    private fun initHomeFragments() {
        homeFragments.add(
            EachHomeFragmentEntity(
                R.string.text_home_menu_poop, R.drawable.ic_home1, R.drawable.ic_home1_unselected, JibuMainFragment()
            )
        )
        // The poster and video entries pass the same drawable for both states, so their icons
        // never change on selection.
        homeFragments.add(
            EachHomeFragmentEntity(
                R.string.text_home_menu_poster, R.drawable.ic_home2, R.drawable.ic_home2, PosterFragment()
            )
        )
        homeFragments.add(
            EachHomeFragmentEntity(
                R.string.text_home_menu_egg, R.drawable.ic_home3, R.drawable.ic_home3, CSJVideoFragment()
            )
        )
        homeFragments.add(
            EachHomeFragmentEntity(
                R.string.text_home_menu_task, R.drawable.ic_home4_selected, R.drawable.ic_home4_unselected, MineFragment()
            )
        )
    }

    private fun setupViewPager() {
        binding.mainContent.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls.
        binding.mainContent.viewPager.isUserInputEnabled = false

        // The mediator creates one tab per adapter item; the loop below gives each tab its custom
        // view.
        TabLayoutMediator(binding.mainContent.tabLayout, binding.mainContent.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        for (i in 0 until binding.mainContent.tabLayout.tabCount) {
            // The non-null assertion holds because i stays below tabCount.
            val tab = binding.mainContent.tabLayout.getTabAt(i)!!
            // Only tab 0 is styled as selected here, which matches the page selected on the next
            // lines.
            tab.customView = createTabView(i, i == 0, false)
        }

        // Equal to the page count (4), so every page stays alive off screen.
        binding.mainContent.viewPager.offscreenPageLimit = pagerAdapter.itemCount
        binding.mainContent.viewPager.setCurrentItem(0, false)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * Page 0 starts the inactivity ads and every other page stops them; pages implementing
     * RandomAdsInter are told first.
     */
    private fun onPageSelectedAds(position: Int) {
        Logger.debug("tryShowAds==$position")
        homeFragments[position].page.let {
            if (it is RandomAdsInter) {
                it.onPageSelected()
            }
            if (position != 0) {
                stopNoActiveAds()
            } else {
                startNoActiveAds()
            }
        }
    }

    private fun setupTabListener() {
        binding.mainContent.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                binding.mainContent.viewPager.setCurrentItem(position, false)

                // Relies on the custom view set in setupViewPager; a tab selected before that
                // would fail the assertion.
                val textViewTitle = tab.customView!!.findViewById<TextView>(R.id.textview_title)
                textViewTitle.setTextColor(ktxGetColor(this@MainActivity, R.color.tab_checked))
                val imageViewCon = tab.customView!!.findViewById<ImageView>(R.id.imageview_con)
                imageViewCon.setImageResource(homeFragments[position].tabSelectedIcon)
                onPageSelectedAds(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                val imageViewCon = tab.customView!!.findViewById<ImageView>(R.id.imageview_con)
                imageViewCon.setImageResource(homeFragments[position].tabUnSelectedIcon)
                val textViewTitle = tab.customView!!.findViewById<TextView>(R.id.textview_title)
                textViewTitle.setTextColor(resources.getColor(R.color.tab_normal))
            }

            // Tapping the current tab again does not rerun the colour change or the ad hooks.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun resetToFirstTab() {
        binding.mainContent.viewPager.setCurrentItem(0, false)
    }

    override fun getViewModel(): Class<MainActViewModel> {
        return MainActViewModel::class.java
    }

    override fun isOpenNoActiveCheck(): Boolean = true

    /**
     * Order matters: observing comes before any fetch, the list before the adapter, and the
     * listener after the custom views exist.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        TractEventObject.tractEventMap(EventType.HOME_PAGE.value, mapOf("show" to "进入主页"))
        Bi.keyEventReportNotLimit(this, 4)
        observeUiEvents()
        initHomeFragments()
        setupViewPager()
        setupTabListener()
        resetToFirstTab()

        MainInitializer().attach(this)

        // If the guide was already shown, sign-in is fetched directly. Otherwise the guide is
        // shown, and the fetch waits for its dismissal event.
        if (GuideState.isGuideShown() || !isFirstLaunch) {
            lifecycleScope.launchWhenCreated {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    mViewmodel.fetchSignList()
                }
            }
            return
        }

        // MessageQueue is reached through Looper.getQueue, which needs API 23; older devices use a
        // fixed 1000 ms delay instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue.addIdleHandler {
                showGuideDialog()
                // Returning false removes the handler, so the guide is shown once, at the first
                // idle moment.
                return@addIdleHandler false
            }
        } else {
            binding.root.postDelayed({ showGuideDialog() }, 1000)
        }

    }


    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at t=5000 toasts and stores 5000, a press at 5600 (600 ms later) opens
        // the dialog, and a press at 7000 toasts again. The dialog branch leaves the stored time
        // unchanged.
        if (currentTime - lastBackPressTime > 1000) {
            lastBackPressTime = currentTime
            ToastUtils.showToast(this, "再点一次退出")
        } else {
            // The superclass back handling is never called, so back alone never finishes the
            // activity.
            val builder = AlertDialog.Builder(this)
            builder.setMessage("退出后您将失去本次全部奖励")
            builder.setPositiveButton("确定") { dialog, _ ->
                BrirelorSdkHelper.goHome(this)
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
    }

    private fun createTabView(position: Int, isSelected: Boolean, showMark: Boolean): View {
        // Inflated with no parent, so the tab layout's root layout params are not applied from a
        // container.
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
        val imageViewCon = itemView.findViewById<ImageView>(R.id.imageview_con)
        val textViewTitle = itemView.findViewById<TextView>(R.id.textview_title)
        val imageViewMark = itemView.findViewById<ImageView>(R.id.imageview_mark)

        val homeItemData = homeFragments[position]
        // The icon and colour chosen here are the initial state; the tab listener replaces them on
        // later selection changes.
        imageViewCon.setImageResource(if (isSelected) homeItemData.tabSelectedIcon else homeItemData.tabUnSelectedIcon)
        textViewTitle.text = getString(homeFragments[position].tabTitle)
        textViewTitle.setTextColor(ktxGetColor(this@MainActivity, if (isSelected) R.color.text_select else com.utils.library.R.color.font_gray))

        return itemView
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    companion object {}

    override fun onResume() {
        super.onResume()
        // Set only once, so every later resume leaves it false.
        if (isFirstLaunch) {
            isFirstLaunch = false
        }
    }

    override fun tryShowNoActiveAds() {
        Logger.debug("tryShowNoActiveAds")
        // Acts on whichever page is current; pages that do not implement RandomAdsInter show
        // nothing.
        homeFragments[binding.mainContent.viewPager.currentItem].page.let {
            if (it is RandomAdsInter) {
                it.showRandomAds()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the intent is null, clickType is null rather than 0, so the gold branch is logged.
        val clickType = intent?.getIntExtra("CLICK_TYPE", 0)
        // Uses the same red/gold choice as jumpMeFragment, but reads the type from the intent's
        // "CLICK_TYPE" extra.
        val eventName = if (clickType == 0) "balance_home_red"
        else "balance_home_gold"

        val num = if (clickType == 0) pointsResponse?.totalCash ?: 0.0
        else pointsResponse?.totalPoints ?: 0

        val clickLabel = if (clickType == 0) "主页红包余额按钮"
        else "主页金币余额按钮"

        TractEventObject.tractEventMap(eventName, mapOf("click" to clickLabel, "state" to num))

        // A missing "TAB_INDEX_KEY" extra selects tab 0, and a null intent leaves the page
        // unchanged.
        val tabIndex = intent?.getIntExtra("TAB_INDEX_KEY", 0)
        tabIndex?.let {
            binding.mainContent.viewPager.setCurrentItem(it, false)
        }
    }
}

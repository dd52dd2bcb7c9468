/*
 * Hosts four fragment pages in a ViewPager2 driven by a bottom navigation bar and keeps the two in
 * step. Launcher.start packs three strings into the intent, and the lazy adapter reads them back
 * on first access in onCreate and hands them to the fourth page. Tapping a nav item moves the
 * pager. Every page change, whether by tap, swipe or setPage, then checks the menu item at the
 * same position, so menu order must match page order.
 */
package com.obdelia.charging

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.obdelia.charging.adapter.PlancMainPagerAdapter
import com.obdelia.charging.databinding.PlancActivityMainBinding
import com.obdelia.charging.ui.home.PlancChargFrament
import com.obdelia.charging.ui.home.PlancHomeFrament
import com.obdelia.charging.ui.home.PlancLocationFragment
import com.obdelia.charging.ui.home.PlancMeFrament

class PlancMainActivity : AppCompatActivity() {

    /**
     * Inflated once on first use. setContentView in onCreate touches it first, so every later
     * access sees the same views.
     */
    private val bindingLazy by lazy { 
        PlancActivityMainBinding.inflate(layoutInflater) 
    }
    
    @delegate:SuppressLint("UseCompatLoadingForColorStateLists")
    private val pagerAdapterLazy by lazy {
        // Runs on first access in onCreate, when the launching intent is available. All three
        // extras must be non-null, or the non-null assertions below throw.
        val privacy = intent.getStringExtra("privacy")
        val right = intent.getStringExtra("right")
        val user = intent.getStringExtra("user")
        val frags: MutableList<Fragment> = mutableListOf()
        // List order sets the page indices: home 0, charging 1, location 2, me 3. These match the
        // indices in onNavItemSelected and the menu positions checked by the page callback.
        frags.add(PlancHomeFrament())
        frags.add(PlancChargFrament())
        frags.add(PlancLocationFragment())
        frags.add(PlancMeFrament(privacy!!, right!!, user!!))
        PlancMainPagerAdapter(this, frags)
    }

    private val binding get() = bindingLazy

    private val pagerAdapter get() = pagerAdapterLazy

    companion object Launcher {
        fun bindingOf(activity: PlancMainActivity): PlancActivityMainBinding {
            return activity.binding
        }

        /**
         * Maps each nav item id to its page index; any other id leaves the pager alone. Returning
         * false tells the navigation view not to mark the item itself, so the page change callback
         * registered in onCreate checks it once the pager moves.
         */
        @SuppressLint("NonConstantResourceId")
        private fun onNavItemSelected(activity: PlancMainActivity, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navigation_home -> {
                    bindingOf(activity).mainViewPager.currentItem = 0
                }

                R.id.navigation_dashboard -> {
                    bindingOf(activity).mainViewPager.currentItem = 1
                }

                R.id.navigation_notifications -> {
                    bindingOf(activity).mainViewPager.currentItem = 2
                }

                R.id.navigation_me -> {
                    bindingOf(activity).mainViewPager.currentItem = 3
                }
            }
            return false
        }

        /**
         * Callers should pass non-null values, because the activity asserts each extra when it
         * builds its pages.
         */
        fun start(activity: Activity, privacy: String?, right: String?, user: String?){
            val intent = Intent()
            intent.putExtra("privacy", privacy)
            intent.putExtra("right", right)
            intent.putExtra("user", user)
            intent.setClass(activity, PlancMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Pages run 0 to 3. After the pager moves, the page callback checks the matching nav item.
     */
    fun setPage(index: Int) {
        binding.mainViewPager.currentItem = index
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This is the first access to pagerAdapter, which builds the four fragments from the
        // intent extras.
        binding.mainViewPager.adapter = pagerAdapter
        // A null tint lets the menu icons keep their own colors instead of one shared tint.
        binding.navView.itemIconTintList = null
        binding.navView.setOnItemSelectedListener { item ->
            onNavItemSelected(this, item)
        }
        // keep the bottom navigation in sync with swiped pages
        binding.mainViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Assumes menu item position equals page position; for example, swiping to
                    // page 2 checks the third menu item.
                    bindingOf(this@PlancMainActivity).navView.menu.getItem(position).isChecked =
                        true
                }
            })
    }
}

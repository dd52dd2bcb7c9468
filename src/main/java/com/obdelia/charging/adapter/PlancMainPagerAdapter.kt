/*
 * Serves a fixed list of fragments to a ViewPager2: the page count is the list's size, and page n
 * is the list's nth fragment.
 */
package com.obdelia.charging.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, one fragment each. */
class PlancMainPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}

/*
 * Random ads hook; onPageSelected defaults to doing nothing.
 */
package com.utils.library.delegate

interface RandomAdsInter {
    fun isOpenRandomAds(): Boolean
    fun showRandomAds()
    fun onPageSelected() {}
}

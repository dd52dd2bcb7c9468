/*
 * Contract for switching the main screen to its mine page.
 */
package com.utils.library.delegate

interface MainActivityJumpInter {
    fun jumpMeFragment(type:Int)
}

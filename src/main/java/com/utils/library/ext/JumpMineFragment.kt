/*
 * Switches to the Me tab in place when the activity implements MainActivityJumpInter; otherwise it
 * asks the application to navigate with the same type and an empty title.
 */
package com.utils.library.ext

import androidx.fragment.app.FragmentActivity
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.delegate.MainActivityJumpInter
import com.utils.library.utils.navigationOtherActivity

/** Shows the Me tab: type 0 for the cash balance, any other for gold. */
fun FragmentActivity.jumpMineFragment(type: Int) {
    if (this is MainActivityJumpInter) jumpMeFragment(type)
    else navigationOtherActivity(ActivityJumpEvent.JumpMineFragmentEvent(type), "")
}

/*
 * Sealed set of navigation targets; only the mine-page event carries data, an integer type.
 */
package com.utils.library.delegate

sealed class ActivityJumpEvent {
     object JumpEnvelopFragmentEvent: ActivityJumpEvent() //红包
     object JumpLuckyDrawNewFragmentEvent: ActivityJumpEvent()//抽奖
     object JumpFadsWebViewFragmentEvent: ActivityJumpEvent()//fadswebview
     class JumpMineFragmentEvent(val type: Int): ActivityJumpEvent()
}

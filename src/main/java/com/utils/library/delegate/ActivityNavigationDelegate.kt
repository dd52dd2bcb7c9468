package com.utils.library.delegate

import android.content.Context

/**
 * The title is passed with every event; implementations pick the destination from event.
 */
interface ActivityNavigationDelegate {
    //页面跳转相关的事件
    fun navigationOtherActivitys(context: Context?, event: ActivityJumpEvent, title: String)
}

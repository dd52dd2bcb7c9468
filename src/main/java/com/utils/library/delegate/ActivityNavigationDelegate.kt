package com.utils.library.delegate

import android.content.Context

/**
 * The url is passed with every event; implementations pick the destination from event.
 */
interface ActivityNavigationDelegate {
    //页面跳转相关的事件
    fun navigationOtherActivitys(context: Context?, event: ActivityJumpEvent, url: String)
}

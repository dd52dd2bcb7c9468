/*
 * Small UI helpers for resources, dialogs, toasts, time text, a coroutine countdown, navigation
 * and click throttling. The close-the-app dialog and navigation fall back to CBApplication's
 * adsActivity and return quietly when there is nothing to use. Each throttled listener owns one
 * private Throttle.
 */
package com.utils.library.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.brirelor.ToastUtils
import com.utils.library.application.CBApplication
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.delegate.ActivityNavigationDelegate
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A click runs only when more than this has passed since the last click that ran; a gap of exactly
 * 1500 ms is still blocked.
 */
private const val THROTTLE_MILLIS = 1500L

/**
 * It is internal so that UiPlain's ktxKillAppDialog can use the same default.
 */
internal const val KILL_APP_MESSAGE = "检测到异常，请退出应用"

fun ktxGetColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun Context.ktxGetDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getShowSimpleDialogProgress(): SimpleProgressDialog = SimpleProgressDialog(this)

fun Context.getShowSimpleCircleDialogProgress(): SimpleCircleProgressDialog = SimpleCircleProgressDialog(this)

/**
 * A dialog that can't be cancelled: its only button closes the app. Shown over the activity in
 * front when the context is not an activity.
 */
fun Context.ktxKillAppDialog(message: String = KILL_APP_MESSAGE) {
    val activity = this as? Activity ?: CBApplication.sInstance.adsActivity ?: return
    if (activity.isFinishing) return
    // The dialog is not cancellable, so back and outside touches leave it up; finishAffinity
    // closes this activity and those below it in the task with the same affinity.
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("确定") { _, _ -> activity.finishAffinity() }
        .show()
}

/** A short toast while the fragment is attached. */
fun Fragment.toastContent(msg: String?) {
    if (isAdded && msg != null) ToastUtils.showToast(context, msg)
}

/** Milliseconds as HH:MM:SS. */
fun Long.toHHMMSS(): String {
    val seconds = this / 1000
    // Hours do not wrap at 24: 3,725,000 ms is 3725 s, giving 01:02:05, and 90,000 s gives
    // 25:00:00.
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}

/** Counts down from total seconds, one tick a second (total down to 1), then finishes. */
fun countDownCoroutinesWithMoreCallBack(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: () -> Unit = {},
    onFinished: () -> Unit
): Job = scope.launch {
    onStart()
    // For total 3, ticks 3, 2, 1 come at about 0, 1 and 2 s, and onFinished follows at 3 s; a
    // total of 0 or less skips the ticks. Cancelling the Job stops it at the next delay without
    // calling onFinished.
    for (left in total downTo 1) {
        onTick(left)
        delay(1000)
    }
    onFinished()
}

/** Opens the screen of the event through the application, over the activity in front. */
fun Context.navigationOtherActivity(event: ActivityJumpEvent, title: String) {
    val navigation = applicationContext as? ActivityNavigationDelegate ?: return
    navigation.navigationOtherActivitys(CBApplication.sInstance.adsActivity ?: this, event, title)
}

/** A click's time: a second click within 1.5 s of the last that ran only shows a toast. */
private class Throttle {
    private var last = 0L

    fun run(context: Context, action: () -> Unit) {
        val now = System.currentTimeMillis()
        // Blocked clicks do not move last: a run at t blocks a click at t + 1000 ms, but a click
        // at t + 1600 ms runs.
        if (now - last > THROTTLE_MILLIS) {
            last = now
            action()
        } else {
            ToastUtils.showToast(context, "请勿频繁操作")
        }
    }
}

/** Each view keeps its own time. */
fun View.setOnThrottleClick(action: (View) -> Unit) {
    val throttle = Throttle()
    setOnClickListener { view -> throttle.run(context) { action(view) } }
}

fun CRecyclerViewLayout.setOnThrottleItemClick(action: (parent: CRecyclerViewLayout, view: View, position: Int) -> Unit) {
    val throttle = Throttle()
    setOnItemClickListener { _, view, position -> throttle.run(context) { action(this, view, position) } }
}

/*
 * Each function forwards to its extension in UiExt with the receiver as first argument, so
 * defaults and guards stay the same.
 */
package com.utils.library.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.utils.library.delegate.ActivityJumpEvent
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog
import com.utils.library.widget.dialogPop.SimpleProgressDialog

// The plain forms of helpers that are also called as extensions.

fun ktxGetDrawable(context: Context, id: Int): Drawable? = context.ktxGetDrawable(id)

fun getShowSimpleDialogProgress(context: Context): SimpleProgressDialog = context.getShowSimpleDialogProgress()

fun getShowSimpleCircleDialogProgress(context: Context): SimpleCircleProgressDialog =
    context.getShowSimpleCircleDialogProgress()

/**
 * The default message is KILL_APP_MESSAGE, as in the extension.
 */
fun ktxKillAppDialog(context: Context, message: String = KILL_APP_MESSAGE) = context.ktxKillAppDialog(message)

/**
 * Shows nothing unless the fragment is added and msg is not null.
 */
fun toastContent(fragment: Fragment, msg: String?) = fragment.toastContent(msg)

/** Seconds as HH:MM:SS. */
fun toHHMMSS(seconds: Int): String = (seconds * 1000L).toHHMMSS()

/** intent is not used: the event names the screen. */
fun navigationOtherActivity(applicationContext: Context, intent: Intent?, jumpEvents: ActivityJumpEvent, title: String) =
    applicationContext.navigationOtherActivity(jumpEvents, title)

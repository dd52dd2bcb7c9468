/*
 * Top-level Kotlin entry points that forward the string check, toasts and the device-id query to
 * the app.brirelor helpers.
 */
package common

import android.content.Context
import app.brirelor.StringUtils
import app.brirelor.BrirelorSdkHelper
import app.brirelor.showToast as brirelorShowToast

fun String?.isNotBlankOrNull(): Boolean = StringUtils.isNotBlankOrNull(this)

/**
 * The receiver is not used; only content is passed on.
 */
fun Context.showToast(content: String) = brirelorShowToast(content)

/** Hands on this install's device id ("" when it has none). */
fun Context.fetchDid(callback: (did: String) -> Unit) =
    with(BrirelorSdkHelper) { queryBrirelorId { callback(it.orEmpty()) } }

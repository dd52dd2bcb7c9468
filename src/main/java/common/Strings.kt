package common

import android.content.Context
import app.brirelor.StringUtils
import app.brirelor.showToast as brirelorShowToast

fun String?.isNotBlankOrNull(): Boolean = StringUtils.isNotBlankOrNull(this)

fun Context.showToast(content: String) = brirelorShowToast(content)

/*
 * Extensions on nullable strings that defer to StringUtils' blank-or-null checks.
 */
package utils

import app.brirelor.StringUtils

fun String?.isBlankOrNull(): Boolean = StringUtils.isBlankOrNull(this)

fun String?.isNotBlankOrNull(): Boolean = StringUtils.isNotBlankOrNull(this)

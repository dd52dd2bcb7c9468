/*
 * Treats null, whitespace-only text and the word "null" in any case as blank.
 */
package app.brirelor

object StringUtils {
fun isBlankOrNull(str: String?): Boolean {
    return str == null || str.trim { it <= ' ' }.isEmpty() || str.trim { it <= ' ' }
        .equals("null", ignoreCase = true)
}

fun isNotBlankOrNull(str: String?): Boolean {
    return !isBlankOrNull(str)
}
}

/*
 * Null or zero-length text counts as empty; whitespace alone does not.
 */
package util

object Checks {
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}

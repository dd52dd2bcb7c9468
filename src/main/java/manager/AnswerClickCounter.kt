/*
 * An in-memory count that lasts only while the process lives and is never persisted.
 */
package manager

/** The right answers clicked since the app started. */
object AnswerClickCounter {
    private var clicks = 0

    fun count() = clicks

    fun increase() {
        clicks++
    }
}

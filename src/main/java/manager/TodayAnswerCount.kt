/*
 * Keeps today's right and total answer counts in KvStore, beside the day they belong to, stored as
 * LocalDate.now() text.
 */
package manager

import app.brirelor.KvStore
import java.time.LocalDate
import utils.LiveDataBus

/** Today's answers, right and in all; they start again each day and are announced on LOCAL_USER_INFO_CHANGE. */
object TodayAnswerCount {
    private const val KEY_DAY = "today_answer_day"
    private const val KEY_RIGHT = "today_answer_right"
    private const val KEY_TOTAL = "today_answer_total"

    private fun today() = LocalDate.now().toString()

    /**
     * Counts saved on another day read as 0, so each day starts fresh without any reset.
     */
    private fun count(key: String) =
        if (KvStore.instance.getString(KEY_DAY) == today()) KvStore.instance.getInt(key) else 0

    fun rightCount() = count(KEY_RIGHT)

    fun totalCount() = count(KEY_TOTAL)

    fun record(right: Boolean) {
        // Both counts are read before the day is rewritten; otherwise the previous day's stored
        // numbers would be read as today's.
        val rightCount = rightCount() + if (right) 1 else 0
        val totalCount = totalCount() + 1
        KvStore.instance.putString(KEY_DAY, today())
        KvStore.instance.putInt(KEY_RIGHT, rightCount)
        KvStore.instance.putInt(KEY_TOTAL, totalCount)
        LiveDataBus.get().with("LOCAL_USER_INFO_CHANGE", Boolean::class.java).value = true
    }
}

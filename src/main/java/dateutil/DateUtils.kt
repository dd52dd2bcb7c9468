/*
 * Times are kept as local-clock text in one fixed pattern. isToday compares only the leading date
 * part. A new formatter is made on every call, so none is shared between threads.
 */
package dateutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Now, as text that isToday reads back. */
    fun currentTime(): String = SimpleDateFormat(PATTERN, Locale.CHINA).format(Date())

    /** Whether a time from currentTime falls on today's date. */
    fun isToday(time: String): Boolean = time.take(DAY_LENGTH) == currentTime().take(DAY_LENGTH)

    /**
     * This is 10 characters: the year, month and day part of PATTERN.
     */
    private const val DAY_LENGTH = "yyyy-MM-dd".length
}

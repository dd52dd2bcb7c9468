/*
 * Day stamps that allow one unlock a day.
 */
package unlock

import java.util.Calendar

/**
 * The wallet's mystery tier unlocks once a day: a stamp is the day it was last unlocked.
 */
object UnlockStateHelper {
    /** The stamp of a tier never unlocked. */
    fun defaultStamp(): Long = 0L

    /**
     * Day 45 of year Y gives Y × 1000 + 45; a day of the year never reaches 1000, so each day gets
     * its own stamp.
     */
    fun currentStamp(): Long = Calendar.getInstance().let {
        it.get(Calendar.YEAR) * 1000L + it.get(Calendar.DAY_OF_YEAR)
    }

    /** Whether the tier may be unlocked now: not yet today. */
    fun canUnlock(stamp: Long): Boolean = stamp != currentStamp()
}

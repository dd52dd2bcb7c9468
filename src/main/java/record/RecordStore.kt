/*
 * Keeps, for each habit, a count of check-in days and the date text of the last check-in in
 * KvStore, under keys built from the habit's name. The public methods only choose the habit name
 * for three private helpers. Registered listeners are told after each saved check-in.
 */
package record

import app.brirelor.KvStore
import java.lang.ref.WeakReference
import java.time.LocalDate

/**
 * The daily habit check-ins: for each habit the days checked in and the day of the last check-in.
 * A habit's record is today's open check-in: today's date while it may still be checked in today,
 * else empty.
 */
object RecordStore {
    private val listeners = ArrayList<WeakReference<RecordListener>>()

    private fun days(habit: String) = KvStore.instance.getInt("record_days_$habit")

    private fun record(habit: String) =
        LocalDate.now().toString().takeIf { it != KvStore.instance.getString("record_last_$habit") }.orEmpty()

    private fun check(habit: String) {
        // A second check-in on the same day returns here, so the day count rises at most once a
        // day.
        if (record(habit).isEmpty()) return
        KvStore.instance.putInt("record_days_$habit", days(habit) + 1)
        KvStore.instance.putString("record_last_$habit", LocalDate.now().toString())
        // Listeners are held weakly, so dead references are dropped first; a listener that nothing
        // else keeps may be collected and stop hearing changes.
        listeners.removeAll { it.get() == null }
        listeners.mapNotNull { it.get() }.forEach { it.onRecordChanged() }
    }

    fun register(listener: RecordListener) {
        // Each call adds a new entry, so a listener registered twice is told twice.
        listeners.add(WeakReference(listener))
    }

    fun getSleepDays() = days("sleep")
    fun getWakeUpDays() = days("wake_up")
    fun getGirlsDays() = days("girls")
    fun getBreakfastDays() = days("breakfast")
    fun getLunchDays() = days("lunch")
    fun getDinnerDays() = days("dinner")

    fun getSleepRecord() = record("sleep")
    fun getWakeUpRecord() = record("wake_up")
    fun getGirlsRecord() = record("girls")
    fun getBreakfastRecord() = record("breakfast")
    fun getLunchRecord() = record("lunch")
    fun getDinnerRecord() = record("dinner")

    fun recordSleep() = check("sleep")
    fun recordWakeUp() = check("wake_up")
    fun recordGirls() = check("girls")
    fun recordBreakfast() = check("breakfast")
    fun recordLunch() = check("lunch")
    fun recordDinner() = check("dinner")
}

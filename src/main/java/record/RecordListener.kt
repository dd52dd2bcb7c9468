/*
 * The single-method callback that RecordStore calls after it saves a check-in.
 */
package record

fun interface RecordListener {
    fun onRecordChanged()
}

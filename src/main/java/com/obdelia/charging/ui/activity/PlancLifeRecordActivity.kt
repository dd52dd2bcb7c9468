/*
 * Shows six daily check-in habits. Each has an icon to tap for a check-in, a day count, and an
 * icon shown only when that habit has a record. Taps write to RecordStore and show a toast. The
 * activity registers itself as a RecordStore listener in onCreate and redraws through
 * onRecordChanged, which is the only path that refreshes the counts after the first draw.
 */
package com.obdelia.charging.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obdelia.charging.R
import util.Checks
import record.RecordListener
import record.RecordStore

class PlancLifeRecordActivity: AppCompatActivity(), RecordListener {

    /**
     * Reads all six day counts and all six records from RecordStore and redraws every row. The ?.
     * calls skip any view the layout lacks.
     */
    private fun updateCheckInDays() {
        findViewById<AppCompatTextView>(R.id.tv_sleep_days)?.text = "您已打卡${RecordStore.getSleepDays()}天"
        findViewById<AppCompatTextView>(R.id.tv_wake_up_days)?.text = "您已打卡${RecordStore.getWakeUpDays()}天"
        findViewById<AppCompatTextView>(R.id.tv_girls_paunch)?.text = "您已打卡${RecordStore.getGirlsDays()}天"
        findViewById<AppCompatTextView>(R.id.tv_breakfast_days)?.text = "您已打卡${RecordStore.getBreakfastDays()}天"
        findViewById<AppCompatTextView>(R.id.tv_lhunc_up_days)?.text = "您已打卡${RecordStore.getLunchDays()}天"
        findViewById<AppCompatTextView>(R.id.tv_dinner_paunch)?.text = "您已打卡${RecordStore.getDinnerDays()}天"
        // Each icon is hidden when its record is empty. These are the same icons that carry the
        // click listeners, so a hidden icon can't take a check-in tap.
        findViewById<AppCompatImageView>(R.id.icon_sleep_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getSleepRecord())) View.GONE else View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.icon_wake_up_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getWakeUpRecord())) View.GONE else View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.icon_girls_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getGirlsRecord())) View.GONE else View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.icon_breakfast_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getBreakfastRecord())) View.GONE else View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.icon_lhunc_up_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getLunchRecord())) View.GONE else View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.icon_dinner_paunch)
            ?.setVisibility(if (Checks.isEmpty(RecordStore.getDinnerRecord())) View.GONE else View.VISIBLE)
    }

    /**
     * Click handlers don't redraw the counts themselves. Any change on screen depends on
     * RecordStore calling onRecordChanged.
     */
    private fun onSleepClick(v: View) {
        RecordStore.recordSleep()
        showCheckInToast() // 显示打卡成功提示
    }

    private fun onWakeUpClick(v: View) {
        RecordStore.recordWakeUp()
        showCheckInToast() // 显示打卡成功提示
    }

    private fun onGirlsClick(v: View) {
        RecordStore.recordGirls()
        showCheckInToast() // 显示打卡成功提示
    }

    private fun onBreakfastClick(v: View) {
        RecordStore.recordBreakfast()
        showCheckInToast() // 显示打卡成功提示
    }

    private fun onLunchClick(v: View) {
        RecordStore.recordLunch()
        showCheckInToast() // 显示打卡成功提示
    }

    private fun onDinnerClick(v: View) {
        RecordStore.recordDinner()
        showCheckInToast() // 显示打卡成功提示
    }

    /**
     * The toast is created with empty text and given its message before it is shown.
     */
    private fun showCheckInToast() {
        // 显示"打卡成功"提示
        val toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        toast.setText("打卡成功")
        toast.show()
    }

    override fun onRecordChanged() {
        updateCheckInDays()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_life_record)
        findViewById<AppCompatImageView>(R.id.icon_sleep_paunch).setOnClickListener { onSleepClick(it) }
        findViewById<AppCompatImageView>(R.id.icon_wake_up_paunch).setOnClickListener { onWakeUpClick(it) }
        findViewById<AppCompatImageView>(R.id.icon_girls_paunch).setOnClickListener { onGirlsClick(it) }
        findViewById<AppCompatImageView>(R.id.icon_breakfast_paunch).setOnClickListener { onBreakfastClick(it) }
        findViewById<AppCompatImageView>(R.id.icon_lhunc_up_paunch).setOnClickListener { onLunchClick(it) }
        findViewById<AppCompatImageView>(R.id.icon_dinner_paunch).setOnClickListener { onDinnerClick(it) }
        // Registering before the first draw means any change reported after this point also
        // triggers updateCheckInDays.
        RecordStore.register(this)
        updateCheckInDays()
    }
}

/*
 * Home screen with navigation buttons and a battery summary. Most buttons start an Activity, and
 * two switch the host PlancMainActivity to page 1 or page 2. On every resume it registers a
 * battery callback. That callback shows the level and an estimated standby time computed from the
 * rated capacity PowerProfileReader reports, scaled by the current level.
 */
package com.obdelia.charging.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.device.PowerProfileReader
import com.obdelia.charging.PlancMainActivity
import com.obdelia.charging.databinding.PlancHomeFragmentBinding
import com.obdelia.charging.ui.activity.HelpActivity
import com.obdelia.charging.ui.activity.PlancBatterMessageActivity
import com.obdelia.charging.ui.activity.PlancLifeRecordActivity
import com.obdelia.charging.ui.activity.PlancQuestionDetailActivity
import com.obdelia.charging.ui.activity.PlancSoundActivity
import com.obdelia.charging.utils.BatteryReceiver

class PlancHomeFrament : Fragment(), View.OnClickListener {
    lateinit var binding: PlancHomeFragmentBinding

    private fun onMessageClicked(view: View) {
        startActivity(Intent(context,PlancBatterMessageActivity::class.java))
    }

    private fun onHelpClicked(view: View) {
        startActivity(Intent(context,HelpActivity::class.java))
    }

    private fun onFaqClicked(view: View) {
        startActivity(Intent(context,PlancQuestionDetailActivity::class.java))
    }

    private fun onLifeRecordClicked(view: View) {
        startActivity(Intent(context,PlancLifeRecordActivity::class.java))
    }

    /**
     * The cast requires this fragment to be hosted by PlancMainActivity; any other host throws
     * ClassCastException on click.
     */
    private fun selectSecondTab(view: View) {
        (activity as PlancMainActivity).setPage(2)
    }

    private fun onSoundClicked(view: View) {
        startActivity(Intent(context,PlancSoundActivity::class.java))
    }

    private fun selectFirstTab(view: View) {
        (activity as PlancMainActivity).setPage(1)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlancHomeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onClick(v: View) {
        v.id
    }

    /**
     * The receiver is created lazily on the first onResume and reused by later ones.
     */
    val batteryReceiver: BatteryReceiver by lazy(::BatteryReceiver)
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageButton.setOnClickListener(::onMessageClicked)
        binding.helpButton.setOnClickListener(::onHelpClicked)
        binding.faqButton.setOnClickListener(::onFaqClicked)
        binding.lifeRecordButton.setOnClickListener(::onLifeRecordClicked)
        binding.secondTabButton.setOnClickListener(::selectSecondTab)
        binding.soundButton.setOnClickListener(::onSoundClicked)
        binding.firstTabButton.setOnClickListener(::selectFirstTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so register is called each time the fragment
        // returns to the foreground.
        batteryReceiver.register(this,context) { level, plugedStr, capacity, temperature ->
            binding.levelText.text = "$level%"
            val pp = PowerProfileReader.getBatteryCapacity(context)
            // standby hours estimated from the rated capacity (pp) and current level
            val hours = (pp * (level.toFloat() / 100)) / 200
            // A whole value still prints with a point, for example 0.0 at level 0, so indexOf
            // finds a point and the digit taken is 0, giving 0 minutes.
            val n = hours.toString()
            // Only the first digit after the point is used, as tenths of an hour, so minutes come
            // in 6-minute steps. Example: rated capacity 3100 and level 50 give 3100*0.5/200 = 7.75, so
            // the digit is "7" and 7/10*60 = 42. The text reads 7小时42分钟.
            val tenths = n.substring(n.indexOf(".") + 1, n.indexOf(".") + 2).toFloat()
            val minutes = (tenths / 10 * 60).toInt().toString()

            // toInt truncates toward zero, so 7.75 shows as 7 hours, and anything below the tenths
            // digit is dropped.
            binding.standbyTimeText.text =

                "手机待机时长 ${hours.toInt()}小时${minutes}分钟"
        }

    }
}

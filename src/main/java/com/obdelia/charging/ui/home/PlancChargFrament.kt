/*
 * Shows the battery level and charging status, and raises a sound and a notification when the
 * level reaches a threshold the user has enabled. Two switches keep "item1" and "item2" booleans
 * in "planc_file". The battery callback rereads both on every update, so toggling a switch takes
 * effect without registering again. The alert sound is the resource id PlancSoundActivity saved
 * under "sound". Registration is posted 1500 ms after the view is created.
 */
package com.obdelia.charging.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.device.NotificationHelper
import app.device.SoundPlayer
import com.obdelia.charging.R
import com.obdelia.charging.databinding.PlancChargingFragmentBinding
import com.obdelia.charging.utils.BatteryReceiver

class PlancChargFrament : Fragment(), View.OnClickListener {
    lateinit var binding: PlancChargingFragmentBinding
    /**
     * This is nullable because context is null while the fragment is detached. lazy caches its
     * first result, including null, so a first access while detached leaves preferences null for
     * the life of this instance.
     */
    val preferences: SharedPreferences? by lazy {
        context?.getSharedPreferences("planc_file", Context.MODE_PRIVATE)
    }

    /**
     * Both branches just persist isChecked under "item1".
     */
    private fun onItem1Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            preferences?.edit()?.putBoolean("item1", true)?.apply()
        } else preferences?.edit()?.putBoolean("item1", false)?.apply()

    }

    private fun onItem2Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            preferences?.edit()?.putBoolean("item2", true)?.apply()
        } else preferences?.edit()?.putBoolean("item2", false)?.apply()
    }

    /**
     * One BatteryReceiver per fragment instance, built through its no-argument constructor on
     * first access.
     */
    val batteryReceiver: BatteryReceiver by lazy(::BatteryReceiver)

    private fun registerBatteryListener() {
        batteryReceiver.register(this,context, object : BatteryReceiver.BatteryCallback {
            override fun onBatteryChanged(
                level: Int,
                plugedStr: String,
                capacity: Float,
                temperature: Int,
            ) {
                binding.levelText.text = "$level%"
                binding.chargeStatusText.text = "充电状态：$plugedStr"
                // Alerts fire only when the level is exactly 80 (item1) or 85 (item2). Each branch
                // returns, so at most one alert is raised per callback.
                preferences?.apply {

                    if (getBoolean("item1", false) && level == 80) {
                        // If the status text contains 未在, the sound and notification are skipped,
                        // but the return below still runs.
                        if (!plugedStr.contains("未在"))
                        {
                            // Falls back to charg_success when PlancSoundActivity has never saved
                            // a choice.
                            SoundPlayer.playSound(context!!, getInt("sound",R.raw.charg_success))
                            context?.let {
                                NotificationHelper().showNotification(it, "电池电量已达到80%，请停止充电")
                            }
                        }
                        // Because the match is exact, a level that moves from 79 to 81 between
                        // updates raises nothing. Every update that reports 80 raises the alert
                        // again.
                        return
                    }
                    if (getBoolean("item2", false) && level == 85) {
                        if (!plugedStr.contains("未在"))
                        {
                            SoundPlayer.playSound(context!!, getInt("sound",R.raw.charg_success))
                            context?.let {
                                NotificationHelper().showNotification(it, "电池容量已达到智能峰值，请停止充电")
                            }
                        }
                        return
                    }
                }
            }

        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlancChargingFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onClick(v: View) {
        v.id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item1 listener is attached before the saved state is restored, so restoring true
        // fires onItem1Checked and rewrites the same value. The item2 listener is attached
        // afterwards, so its restore writes nothing.
        binding.item1Switch.setOnCheckedChangeListener(::onItem1Checked)
        preferences?.apply {
            binding.item1Switch.isChecked = getBoolean("item1", false)
            binding.item2Switch.isChecked = getBoolean("item2", false)
        }
        binding.item2Switch.setOnCheckedChangeListener(::onItem2Checked)

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here, so registration runs 1500 ms later on the UI thread.
        Handler().postDelayed({ registerBatteryListener() }, 1500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }
}

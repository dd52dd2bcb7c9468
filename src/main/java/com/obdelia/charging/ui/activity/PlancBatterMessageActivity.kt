/*
 * Shows battery temperature, rated capacity, charging state and one further reading, refreshed
 * through a BatteryReceiver callback. The toolbar is wired in onCreate. The receiver is registered
 * in onResume, so each return to the screen creates a new receiver and callback.
 */
package com.obdelia.charging.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.PowerProfileReader
import com.obdelia.charging.databinding.PlancChargmessageActivityBinding
import com.obdelia.charging.utils.BatteryReceiver

class PlancBatterMessageActivity : AppCompatActivity() {
    lateinit var binding: PlancChargmessageActivityBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlancChargmessageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeToolbar.toolbarTitle.text = "电池信息"
        binding.includeToolbar.toolbarBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        BatteryReceiver().register(this, this, object : BatteryReceiver.BatteryCallback {
            override fun onBatteryChanged(level: Int, plugedStr: String, capacity: Float, temperature: Int) {
                // Temperature arrives as an int and gets .0 appended, e.g. 31 shows as 31.0℃.
                binding.txtTemperature.text = "$temperature.0℃"
                // Rated capacity comes from PowerProfileReader on each callback, not from the
                // callback's capacity argument; that argument fills the voltage field below.
                binding.txtCapacity.text = "${PowerProfileReader.getBatteryCapacity(this@PlancBatterMessageActivity)}mAh"
                binding.txtCharging.text = plugedStr
                binding.txtVoltage.text = "$capacity" + "mAh"
            }
        })
    }
}

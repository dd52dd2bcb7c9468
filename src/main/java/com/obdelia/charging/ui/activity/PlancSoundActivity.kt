/*
 * Lets the user preview four bundled sounds and choose one as the charging alert sound. Each play
 * button passes a raw resource id to SoundPlayer. Each apply button stores that id under "sound"
 * in the "planc_file" preferences and shows a toast. PlancChargFrament reads the same key and
 * falls back to charg_success when nothing has been saved. onCreate must assign binding before
 * wiring the listeners, because binding is lateinit and every button is reached through it.
 */
package com.obdelia.charging.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.device.SoundPlayer
import com.obdelia.charging.R
import com.obdelia.charging.databinding.PlancSoundActivityBinding

class PlancSoundActivity : AppCompatActivity() {
    lateinit var binding: PlancSoundActivityBinding
    /**
     * This is the same preferences file that PlancChargFrament reads, so a saved choice reaches
     * the alert code there. The lazy delegate opens it only on first use, after the Activity has a
     * Context.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("planc_file", Context.MODE_PRIVATE)
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun playPowerSound(view: View) {
        SoundPlayer.playSound(this, R.raw.power)
    }

    private fun savePowerSound(view: View) {
        // All four apply buttons write the same key, so the last one pressed wins. apply() stores
        // the value without blocking the click handler.
        preferences.edit().putInt("sound", R.raw.power).apply()
        Toast.makeText(this, "应用成功", Toast.LENGTH_SHORT).show()
    }

    private fun playHelloSound(view: View) {
        SoundPlayer.playSound(this, R.raw.hello)
    }

    private fun saveHelloSound(view: View) {
        preferences.edit().putInt("sound", R.raw.hello).apply()
        Toast.makeText(this, "应用成功", Toast.LENGTH_SHORT).show()
    }

    private fun playChargeSuccessSound(view: View) {
        SoundPlayer.playSound(this, R.raw.charg_success)
    }

    private fun saveChargeSuccessSound(view: View) {
        preferences.edit().putInt("sound", R.raw.charg_success).apply()
        Toast.makeText(this, "应用成功", Toast.LENGTH_SHORT).show()
    }

    private fun playFunnySound(view: View) {
        SoundPlayer.playSound(this, R.raw.funny)
    }

    private fun saveFunnySound(view: View) {
        preferences.edit().putInt("sound", R.raw.funny).apply()
        Toast.makeText(this, "应用成功", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before any listener below dereferences it.
        binding = PlancSoundActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = "提示音"
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)
        binding.playPowerButton.setOnClickListener(::playPowerSound)
        binding.applyPowerButton.setOnClickListener(::savePowerSound)
        binding.playHelloButton.setOnClickListener(::playHelloSound)
        binding.applyHelloButton.setOnClickListener(::saveHelloSound)
        binding.playChargeSuccessButton.setOnClickListener(::playChargeSuccessSound)
        binding.applyChargeSuccessButton.setOnClickListener(::saveChargeSuccessSound)
        binding.playFunnyButton.setOnClickListener(::playFunnySound)
        binding.applyFunnyButton.setOnClickListener(::saveFunnySound)
    }
}

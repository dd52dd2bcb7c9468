/*
 * Turns each battery broadcast into a level in percent, a charging label, the charge left and a
 * whole-degree temperature, and hands them to one callback. register hooks the shared receiver to
 * a context and ties its removal to the owner's ON_DESTROY. unregister clears the context, so a
 * second removal does nothing.
 */
package com.obdelia.charging.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.device.PowerProfileReader

/**
 * Hands each battery change to a callback until its owner is destroyed: the level in %, whether
 * and how it charges, the charge left in mAh and the temperature in °C.
 */
class BatteryReceiver {

    fun interface BatteryCallback {
        fun onBatteryChanged(level: Int, plugedStr: String, capacity: Float, temperature: Int)
    }

    private var context: Context? = null
    private var callback: BatteryCallback? = null
    private var owner: LifecycleOwner? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Level over scale as a percent: level 57 of scale 100 gives 57. The scale is clamped
            // to at least 1, so a zero scale cannot divide by zero.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
            val plugged = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                BatteryManager.BATTERY_PLUGGED_AC -> "正在充电（交流电）"
                BatteryManager.BATTERY_PLUGGED_USB -> "正在充电（USB）"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "正在充电（无线）"
                else -> "未在充电"
            }
            // The charge left is the rated capacity scaled by the level: 4000 at 57 gives 2280.
            val left = (PowerProfileReader.getBatteryCapacity(context) * level / 100).toFloat()
            // The extra is in tenths of a degree, and integer division truncates, so 315 becomes
            // 31.
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
            callback?.onBatteryChanged(level, plugged, left, temperature)
        }
    }

    /** A second call on the same receiver replaces the first. */
    fun register(owner: LifecycleOwner, context: Context?, callback: BatteryCallback) {
        context ?: return
        // Any earlier registration is removed first, which keeps the receiver on at most one
        // context at a time.
        unregister()
        this.context = context
        this.callback = callback
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (owner === this.owner) return
        this.owner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unregister()
        })
    }

    private fun unregister() {
        context?.unregisterReceiver(receiver)
        context = null
    }
}

/*
 * Each method hands one raw resource to SoundPlayer.playSound with the caller's context and
 * returns its result; the object keeps no state of its own.
 */
package com.utils.library.utils

import android.content.Context
import app.device.SoundPlayer
import com.utils.library.R

/** The app's short sounds. */
object SoundPoolUntil {
    fun loadRedPacketComint(context: Context) = SoundPlayer.playSound(context, R.raw.red_packet_open)

    fun loadGoldGet(context: Context) = SoundPlayer.playSound(context, R.raw.gold_get)

    fun loadNotCanWithDraw(context: Context) = SoundPlayer.playSound(context, R.raw.not_can_withdraw)

    fun loadNoMoreMoney(context: Context) = SoundPlayer.playSound(context, R.raw.no_more_money)

    fun loadWithDrawSuccess(context: Context) = SoundPlayer.playSound(context, R.raw.withdraw_success)
}

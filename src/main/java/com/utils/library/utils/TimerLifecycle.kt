/*
 * Wraps Android's CountDownTimer as a lifecycle observer, so that when it is added to a
 * LifecycleOwner the timer is cancelled as that owner is destroyed. The tick and finish callbacks
 * are empty and the class is open, so subclasses supply what happens on each tick. The other
 * lifecycle overrides only call super.
 */
package com.utils.library.utils

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.brirelor.Logger

open class TimerLifecycle(
    private val millisUntilFinished: Long,
    private val countDownInterval: Long,
) : CountDownTimer(millisUntilFinished, countDownInterval), DefaultLifecycleObserver {


    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.d("TimerLifecycle_onDestory")
        cancel()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}

/*
 * One countdown shared by everyone who shows it. start replaces the timer but keeps every
 * listener, stop cancels the timer without dropping listeners, and remove drops a listener while
 * the timer keeps running.
 */
package timer

import android.os.CountDownTimer

interface CountdownListener {
    fun onTick(millisUntilFinished: Long)

    fun onFinish()
}

object TimerHelper {
    /** The one running countdown of the mystery task; everyone who shows it listens to it. */
    object Countdown {
        /**
         * Being a set, adding a listener twice has no effect, and listeners are called in the
         * order they were first added.
         */
        private val listeners = LinkedHashSet<CountdownListener>()
        private var timer: CountDownTimer? = null

        /** Adds the listener and runs the countdown anew from remainTime milliseconds. */
        fun start(remainTime: Long, listener: CountdownListener) {
            listeners.add(listener)
            timer?.cancel()
            timer = object : CountDownTimer(remainTime, 1000) {
                // Iterates over a copy, so a listener may remove itself during the call.
                override fun onTick(millisUntilFinished: Long) = listeners.toList().forEach { it.onTick(millisUntilFinished) }

                override fun onFinish() = listeners.toList().forEach { it.onFinish() }
            }.start()
        }

        fun stop() {
            timer?.cancel()
            timer = null
        }

        fun remove(listener: CountdownListener) {
            listeners.remove(listener)
        }
    }
}

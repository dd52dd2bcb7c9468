/*
 * Forwards start and stop to the single countdown in timer.TimerHelper, and re-exports its
 * listener type here.
 */
package helper

typealias CountdownListener = timer.CountdownListener

object TimerHelper {
    fun start(remainTime: Long, listener: CountdownListener) = timer.TimerHelper.Countdown.start(remainTime, listener)

    fun stop() = timer.TimerHelper.Countdown.stop()
}

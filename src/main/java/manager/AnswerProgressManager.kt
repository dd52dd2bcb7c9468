/*
 * Holds a question back until three seconds after the current video began, timed on a main-looper
 * handler, and keeps the right-answer streak. The first countdown starts when the object is first
 * used, and resetProgress starts it again.
 */
package manager

import android.os.Handler
import android.os.Looper

/**
 * A video's question waits until the video has played a while (its progress); the streak is the
 * right answers in a row.
 */
object AnswerProgressManager {
    private const val QUESTION_DELAY_MILLIS = 3000L

    private val handler = Handler(Looper.getMainLooper())
    private var ready = false
    private var pending: (() -> Unit)? = null
    private val becomeReady = Runnable {
        ready = true
        pending?.also { pending = null }?.invoke()
    }

    var streak = 0
        private set

    init {
        handler.postDelayed(becomeReady, QUESTION_DELAY_MILLIS)
    }

    /** Runs block now when the current video has played long enough, else once it has. */
    fun runWhenReady(block: () -> Unit) {
        // Only one block waits: a second call made before readiness replaces the first, which then
        // never runs.
        if (ready) block() else pending = block
    }

    /** A new video starts: its progress begins again. */
    fun resetProgress() {
        ready = false
        pending = null
        handler.removeCallbacks(becomeReady)
        handler.postDelayed(becomeReady, QUESTION_DELAY_MILLIS)
    }

    fun addStreak() {
        streak++
    }

    fun resetStreak() {
        streak = 0
    }
}

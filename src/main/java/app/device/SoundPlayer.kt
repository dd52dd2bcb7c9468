/*
 * Plays raw sounds through one lazily built SoundPool that allows up to four streams at once.
 */
package app.device

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.annotation.RawRes

/** Plays short sounds; each is loaded once and played when ready. */
object SoundPlayer {
    private val loaded = HashMap<Int, Int>()
    private val pool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(4)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build().apply {
                // Status 0 means the load succeeded. Playing here is what makes the first request
                // for a sound audible.
                setOnLoadCompleteListener { pool, soundId, status -> if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f) }
            }
    }

    @JvmStatic
    fun playSound(context: Context, @RawRes resId: Int) {
        val soundId = loaded[resId]
        // The first call for a resId loads it, and the load listener plays it. Later calls play
        // the cached sample at once.
        if (soundId == null) loaded[resId] = pool.load(context.applicationContext, resId, 1)
        else pool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}

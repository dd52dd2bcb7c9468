/*
 * Reads the hidden PowerProfile class by reflection and caches only a positive result.
 */
package app.device

import android.content.Context

/** The battery's rated capacity in mAh, from the system's power profile, read once. */
object PowerProfileReader {
    private const val FALLBACK_MAH = 4000.0

    /**
     * Volatile, so a capacity cached on one thread is seen by other threads.
     */
    @Volatile
    private var capacity: Double? = null

    /** Until the power profile has been read, each call tries again, giving the fallback meanwhile. */
    fun getBatteryCapacity(context: Context?): Double = capacity ?: runCatching {
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
    }.getOrNull()?.takeIf { it > 0 }?.also { capacity = it } ?: FALLBACK_MAH
}

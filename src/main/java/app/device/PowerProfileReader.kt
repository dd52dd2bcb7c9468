package app.device

import android.content.Context

/** The battery's rated capacity in mAh, from the system's power profile. */
object PowerProfileReader {
    private const val FALLBACK_MAH = 4000.0

    fun getBatteryCapacity(context: Context?): Double = runCatching {
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
    }.getOrNull()?.takeIf { it > 0 } ?: FALLBACK_MAH
}

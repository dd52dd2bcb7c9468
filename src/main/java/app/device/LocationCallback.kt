/*
 * Lets a lambda stand where a LocationListener is required. onLocationChanged is the only abstract
 * member left, so the lambda becomes its body.
 */
package app.device

import android.location.LocationListener
import android.os.Bundle

/**
 * A location listener written as a lambda of the new location; the other callbacks, abstract before
 * Android 11, do nothing.
 */
fun interface LocationCallback : LocationListener {
    @Deprecated("Deprecated in Android")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}

package app.device

import android.location.LocationListener

/** A location listener written as a lambda of the new location. */
fun interface LocationCallback : LocationListener

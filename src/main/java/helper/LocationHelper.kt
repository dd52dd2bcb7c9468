/*
 * isGranted checks the two location permissions. requestUpdates either asks for them and returns,
 * or registers the listener with the given LocationManager. After a grant, the caller must call
 * requestUpdates again.
 */
package helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.device.LocationCallback

/** The location permission, and location updates once it is granted. */
object LocationHelper {
    private const val REQUEST_CODE = 1001
    private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * One of the two permissions is enough, so coarse location alone passes. A null context counts
     * as not granted.
     */
    fun isGranted(context: Context?): Boolean = context != null && PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the permission when it is missing, else starts the updates. */
    @Suppress("MissingPermission")
    fun requestUpdates(activity: FragmentActivity, listener: LocationCallback, manager: LocationManager) {
        if (!isGranted(activity)) {
            // The answer arrives in the activity's onRequestPermissionsResult with code 1001.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
            return
        }
        // With enabledOnly set to true, getBestProvider returns null when no provider is on, and
        // the network provider is used instead.
        val provider = manager.getBestProvider(Criteria(), true) ?: LocationManager.NETWORK_PROVIDER
        // The listener gets updates at most once a second, and only after a move of 10 m or more.
        manager.requestLocationUpdates(provider, 1000L, 10f, listener)
    }
}

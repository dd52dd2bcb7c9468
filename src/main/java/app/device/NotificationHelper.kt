/*
 * Posts one text as a system notification on a single channel, with the channel's name string as
 * the title.
 */
package app.device

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tornebex.cd.R

/** Posts the charge alerts as notifications. */
class NotificationHelper {

    fun showNotification(context: Context, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. Creating a channel with an id that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.planc_alert_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
            .setContentTitle(context.getString(R.string.planc_alert_channel))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // The id is fixed, so each call replaces the notification still showing instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL_ID = "charge_alert"
        const val NOTIFICATION_ID = 80
    }
}

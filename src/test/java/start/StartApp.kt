/*
 * Builds every activity with Robolectric from the intent that names it, so the run takes the same
 * path as a real start: the manifest's launcher first, then whatever that screen starts. Native
 * graphics mode makes drawing the decor view produce real pixels for the saved picture.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.idleUntil
import testing.startBackend
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the stand-in server, then the app as Android does - its
 * application, then the manifest's launcher activity - agrees to the consent on first start, follows
 * the activities it opens and saves a picture of the screen it reaches to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The intent must name its component, and Class.forName gives an untyped class, hence the
     * unchecked cast; setup takes the activity through creation to resumed and visible.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = startBackend(app)
        try {
            // Android finds the launcher activity from the manifest; with no launcher the result
            // is null and the run fails here.
            var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // One second of the main looper's clock lets the consent dialog tagged Dynamic appear
            // before the code looks for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Dynamic") as DialogFragment?)
                ?.let { (it.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            // Robolectric records started activities instead of running them, so this waits until
            // the first screen has started one.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            // nextStartedActivity takes the recorded intent off the queue, and launch builds the
            // activity it names.
            activity = launch(shadowOf(app).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val screen = activity.window.decorView
            // The decor view must have been laid out by now, because createBitmap rejects a width
            // or height of 0.
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            val file = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality of 100 is ignored.
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("${activity.javaClass.simpleName} on screen; picture saved to ${file.absolutePath}")
        } finally {
            // The server is stopped even when a step above throws.
            server.stop()
        }
    }
}

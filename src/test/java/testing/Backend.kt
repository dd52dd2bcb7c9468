/*
 * These helpers connect the app to a StandInServer, run Robolectric's main looper until a
 * condition holds, and make server calls from the main thread as the app's screens do. idleUntil
 * is the wait under the others: the server-calling helpers, the packet tap and startConfigured all
 * block in it, so each one has its ten-second limit. startBackend must run before the app reads
 * API_BASE_URL.
 */
package testing

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rallevio.tt.ui.FAds
import com.utils.library.R
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.StandInServer

/** Starts the stand-in server on a free port and points the app's API_BASE_URL setting at it. */
fun startBackend(app: Application): StandInServer {
    val server = StandInServer(0).start()
    // This edits the package info that Robolectric's package manager hands out, so later reads of
    // the application's meta-data return the server's URL.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        .metaData.putString("API_BASE_URL", server.baseUrl)
    return server
}

/** startBackend, then what the app does at its start: the ads set up and the server's config read. */
fun startConfigured(app: Application): StandInServer {
    val server = startBackend(app)
    FAds.Builder(app).setAds("YOUR_ADS_ID").build()
    var configured = false
    // Only the success callback sets configured, so a failed fetch ends in idleUntil's timed-out
    // error after ten seconds.
    ApiRequestService.INSTANCES.userConnector.fetchConfig(false, app, { configured = true }, {})
    idleUntil { configured }
    return server
}

/**
 * Runs the main looper, stepMillis of its clock at a time (0: the clock stands still), until done()
 * holds; the server answers on other threads meanwhile.
 */
fun idleUntil(timeoutMillis: Long = 10_000, stepMillis: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        // done() is tested before this check, so a condition that holds from the start returns
        // without it; the limit counts wall-clock time.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each round moves the paused looper's clock forward and runs what falls due; with the
        // default step of 10 ms, a callback posted 300 ms ahead runs in the thirtieth round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        // This gives the server's threads real time to answer, since idleFor moves only
        // Robolectric's clock.
        Thread.sleep(2)
    }
    // Runs whatever is due now, so the caller sees callbacks posted in the same instant that
    // done() became true.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Adds the fragment to the activity's content, at once. */
fun FragmentActivity.host(fragment: Fragment) =
    supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

/** The dialog of type T this manager shows, if any. */
inline fun <reified T : DialogFragment> FragmentManager.shown() =
    fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

/** The user's balances as the server has them now. */
fun serverPreview(): PointsPrivewResponse {
    var preview: PointsPrivewResponse? = null
    // Only the success callback sets preview, so preview!! throws if the fetch ends without it.
    onMain { ApiRequestService.INSTANCES.goldsConnector.fetchGoldsPreview({ preview = it }, {}) }
    return preview!!
}

/** The server pays one watched video's bubble at this ecpm: gold and red envelopes. */
fun earnGold(ecpm: Int, reqId: String) = onMain {
    // Both callbacks are empty, so a failed payout is not reported here and shows only in balances
    // read later.
    ApiRequestService.INSTANCES.bubbleConnector.takeBubble(null, ecpm, "test", reqId, true, true, {}, {})
}

/** Taps the closed red packet open and waits for its receive state. */
fun ReceiveRedPacketDialog.openPacket() {
    requireView().findViewById<View>(R.id.state_packet).findViewById<View>(R.id.main_content).performClick()
    idleUntil { requireView().findViewById<View>(R.id.state_receive).visibility == View.VISIBLE }
}

/** Runs a suspending call on the main thread, as the app's screens do, and waits for it to end. */
fun onMain(block: suspend CoroutineScope.() -> Unit) {
    // MainScope dispatches to the main looper, so launch only queues the block, and the block runs
    // while idleUntil idles.
    val job = MainScope().launch(block = block)
    // isCompleted is also true when the block throws or is cancelled.
    idleUntil { job.isCompleted }
}

/*
 * Runs EnvelopGroupFragment in a plain activity and waits for the envelope list to show. The test
 * taps the first envelope, opens the ReceiveRedPacketDialog and dismisses it with give-up. It then
 * checks that the cell's icon changes and that the server credited points. start() brings up
 * StandInServer and zeroes lastTime on the shared PlayFadsVideoDelegate before each test.
 */
package com.renrora.envelop_group

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.inland.envelop_group.R
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.host
import testing.openPacket
import testing.serverPreview
import testing.idleUntil
import testing.startConfigured

@RunWith(RobolectricTestRunner::class)
class EnvelopGroupTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>()
        server = startConfigured(app)
        // Clears any play time left on the process-wide delegate by an earlier test.
        PlayFadsVideoDelegate.INSTANCES.lastTime = 0
    }

    @After
    fun stop() = server.stop()

    @Test
    fun claimingAnEnvelopeRaisesTheBalanceOnTheServerAndMarksTheEnvelope() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EnvelopGroupFragment()
        activity.host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.envelop_list)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Eight envelopes are expected in the list.
        assertEquals(8, list.adapter!!.itemCount)
        // Reads the resource that the first cell's ImageView drawable was created from, using the
        // shadow's createdFromResId. It is a lambda so that each call sees the holder's current
        // binding.
        val icon = { shadowOf((list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).let { (it as ImageView).drawable }).createdFromResId }
        assertEquals(R.mipmap.icon_unclick_envelop_group, icon())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog is looked up in the fragment's child fragment manager, not in the activity's.
        val dialog = { fragment.childFragmentManager.fragments.filterIsInstance<ReceiveRedPacketDialog>().firstOrNull() }
        // Waits until the dialog has a view, because openPacket and findViewById both need one.
        idleUntil { dialog()?.view != null }
        dialog()!!.openPacket()
        // The envelope is expected to be marked clicked and points credited even when the user
        // gives up after opening.
        dialog()!!.requireView().findViewById<View>(R.id.txt_give_up).performClick()
        idleUntil { icon() == R.mipmap.icon_clicked_envelop_group }

        assertTrue(serverPreview().totalPoints > 0)
    }
}

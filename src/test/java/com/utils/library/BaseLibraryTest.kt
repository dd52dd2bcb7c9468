/*
 * Checks that screens built on AbstractBaseActivity and AbstractBaseFragment show their binding's
 * root and get balance refreshes only while their view lives. It also checks that a login posted
 * under one bus name reaches observers of another, and that a view-model event is delivered once.
 * A StandInServer runs around each test. The two nested screens keep the last balance their
 * onUserInfoChange received so the assertions can read it.
 */
package com.utils.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.entity.UserInfo
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.vm.ReceiveRedPacketEvnet
import com.utils.library.vm.ReceiveRedPacketViewModel
import kotlinx.coroutines.launch
import livedata.observeList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testing.host
import testing.idleUntil
import testing.earnGold
import testing.startBackend
import toolkit.LiveDataBus

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    /**
     * This is the smallest screen the activity base accepts: a plain ViewModel and a binding whose
     * root is a TextView reading activity.
     */
    class BalanceActivity : AbstractBaseActivity<ViewBinding, ViewModel>() {
        var balance: PointsPrivewResponse? = null
        /**
         * ViewBinding has a single method, so this lambda is its getRoot and builds a new TextView
         * on each read of root.
         */
        override fun setBindinglayout() = ViewBinding { TextView(this).apply { text = "activity" } }
        override fun getViewModel() = ViewModel::class.java
        override fun onCreated(savedInstanceState: Bundle?) {}
        override fun onUserInfoChange(response: PointsPrivewResponse) {
            balance = response
        }
    }

    /**
     * This is the fragment twin of BalanceActivity; its view comes from getBinding, which the test
     * checks through fragment.view.
     */
    class BalanceFragment : AbstractBaseFragment<ViewBinding, ViewModel>() {
        var balance: PointsPrivewResponse? = null
        override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            ViewBinding { TextView(inflater.context).apply { text = "fragment" } }
        override fun getViewModel() = ViewModel::class.java
        override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {}
        override fun onUserInfoChange(response: PointsPrivewResponse) {
            balance = response
        }
    }

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startBackend(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun screensOnTheBasesShowTheirBindingAndHearBalanceRefreshesWhileTheyLive() {
        // One payout is made before the screens exist, so the refresh below returns a total the
        // test can predict.
        earnGold(ecpm = 50, reqId = "r")
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        assertEquals("activity", (activity.binding.root as TextView).text)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BalanceFragment()
        // host adds the fragment with commitNow, so its view exists by the next line.
        host.host(fragment)
        assertTrue(fragment.view is TextView)

        var refreshed = false
        // The callback only marks that the refresh has answered; the assertions then check that
        // each live screen got the response through its base class.
        UserInfoChangeDelegate.getGoldsPreview({ refreshed = true })
        idleUntil { refreshed }
        // After that one payout the test expects the server's total to be 100 on both screens.
        assertEquals(100, activity.balance!!.totalPoints)
        assertEquals(100, fragment.balance!!.totalPoints)

        // commitNow removes the fragment and destroys its view before returning.
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The balance is cleared so that any delivery after removal would show up as non-null.
        fragment.balance = null
        refreshed = false
        UserInfoChangeDelegate.getGoldsPreview({ refreshed = true })
        idleUntil { refreshed }
        assertNull("a destroyed view hears nothing", fragment.balance)
    }

    @Test
    fun aLoginPostedOnOneBusNameReachesObserversOfAnotherButNotLateOnes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var heard = 0
        // Only true values count, and the wait is for exactly one, so a second delivery before the
        // check would make it time out.
        LiveDataBus.get().with("WX_LOGIN", Boolean::class.java).observe(activity) { if (it) heard++ }
        UserInfoChangeDelegate.saveLoginInfo(UserInfo(openid = "open-1"))
        idleUntil { heard == 1 }
        var late = 0
        // This registers on the same key through the other bus name, after the post; the expected
        // 0 means the earlier value is not replayed to a late observer.
        tools.EventBusHolder.instance.getChannel("WX_LOGIN", Boolean::class.java).observe(activity) { late++ }
        // A condition that is already true makes idleUntil drain the main looper just once, which
        // gives any replay its chance to arrive.
        idleUntil { true }
        assertEquals(0, late)
        assertTrue(UserInfoChangeDelegate.wxIsLogin())
    }

    @Test
    fun aViewModelEventReachesItsViewOnce() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ReceiveRedPacketViewModel()
        var done = false
        // The event is emitted before anything observes uiViewEvent.
        viewModel.viewModelScope.launch { viewModel.takeBubble(false, null, 100, "adn", "req"); done = true }
        idleUntil { done }
        val seen = mutableListOf<ReceiveRedPacketEvnet>()
        viewModel.uiViewEvent.observeList(owner) { seen.add(it) }
        idleUntil { true }
        // A second owner that subscribes later must get nothing, so seen stays at one.
        viewModel.uiViewEvent.observeList(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()) { seen.add(it) }
        idleUntil { true }
        assertEquals(1, seen.size)
        // The cast also checks the event's type; 20 is the points of the bubble in the response
        // this call produced.
        assertEquals(20, (seen[0] as ReceiveRedPacketEvnet.TakeBubbleNormal).response.pointsBubble.points)
    }
}

/*
 * Base for screens whose content view is a ViewBinding, listening to UserInfoChangeDelegate from
 * onCreate to onDestroy. onCreate builds the binding, sets it as content, registers, asks for a
 * fresh balance, and only then calls onCreated. A main-looper timer posts tryShowNoActiveAds 30 s
 * after the last touch. It does so only while the activity is resumed, the timer is on, and the
 * subclass opts in.
 */
package com.utils.library.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.utils.library.R
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.delegate.UserInfoChangeListener

/**
 * An activity whose content is its binding. The view model is made on first use. It fetches the
 * balance when it is created and hears every balance refresh while it lives. With isOpenNoActiveCheck, tryShowNoActiveAds runs once the user
 * has not touched the screen for a while, unless stopNoActiveAds turned that off.
 */
abstract class AbstractBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    View.OnClickListener, UserInfoChangeListener {

    lateinit var binding: VB
        private set

    /**
     * ViewModelProvider builds it on first read and the activity's ViewModelStore keeps it, so a
     * screen that never reads it never creates one.
     */
    val mViewmodel: VM by lazy { ViewModelProvider(this)[getViewModel()] }

    private val noActiveHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared runnable lets removeCallbacks always find the pending run; once it has run,
     * nothing posts it again until the next touch or resume.
     */
    private val noActiveRunnable = Runnable { tryShowNoActiveAds() }
    /**
     * Stays off after stopNoActiveAds even across resumes, because scheduling checks it.
     */
    private var noActiveAdsOn = true
    private var resumed = false

    abstract fun setBindinglayout(): VB

    abstract fun getViewModel(): Class<VM>

    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here, before setContentView or any read of it.
        binding = setBindinglayout()
        setContentView(binding.root)
        UserInfoChangeDelegate.addUserInfoChangeListener(true, this)
        // the screen and its fragments show the balance as the server has it now
        UserInfoChangeDelegate.getGoldsPreview()
        onCreated(savedInstanceState)
    }

    override fun onDestroy() {
        UserInfoChangeDelegate.removeInfoChangeListener(this)
        // The handler lives on the main looper, so a pending run is removed to keep it from
        // holding the destroyed activity.
        noActiveHandler.removeCallbacks(noActiveRunnable)
        super.onDestroy()
    }

    /** The title bar of the layout (layout_toolbar): its title, and a back button that closes the screen. */
    fun initToolbar(title: String, back: Boolean) {
        findViewById<TextView>(R.id.toolbar_title)?.text = title
        findViewById<View>(R.id.toolbar_back)?.apply {
            visibility = if (back) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }
    }

    open fun isOpenNoActiveCheck(): Boolean = false

    open fun tryShowNoActiveAds() {}

    fun startNoActiveAds() {
        noActiveAdsOn = true
        scheduleNoActiveAds()
    }

    fun stopNoActiveAds() {
        noActiveAdsOn = false
        noActiveHandler.removeCallbacks(noActiveRunnable)
    }

    /**
     * Clears any pending run first, so at most one is queued and each call restarts the full wait:
     * touches at 0 s and 20 s give a run at 50 s.
     */
    private fun scheduleNoActiveAds() {
        noActiveHandler.removeCallbacks(noActiveRunnable)
        if (resumed && noActiveAdsOn && isOpenNoActiveCheck()) {
            noActiveHandler.postDelayed(noActiveRunnable, NO_ACTIVE_MILLIS)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN restarts the wait, not the rest of a gesture; every event still goes to
        // super.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) scheduleNoActiveAds()
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        scheduleNoActiveAds()
    }

    override fun onPause() {
        resumed = false
        noActiveHandler.removeCallbacks(noActiveRunnable)
        super.onPause()
    }

    override fun onClick(v: View) {}

    override fun onUserInfoChange(response: PointsPrivewResponse) {}

    companion object {
        /** How long the screen stays untouched before an inactivity ad. */
        const val NO_ACTIVE_MILLIS = 30_000L
    }
}

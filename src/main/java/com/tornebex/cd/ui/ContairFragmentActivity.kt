/*
 * Hosts one of three known fragments in a single container, chosen by the simple class name passed
 * in the intent. start packs the title and name into extras. onCreated reads them back, sets up
 * the toolbar with a back button, and adds the matching fragment to fl_contair.
 */
package com.tornebex.cd.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.renrora.envelop_group.EnvelopGroupFragment
import com.renrora.lucky.fragment.LuckyDrawNewFragment
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.ui.FadsWebFragment
import com.tornebex.cd.R
import com.tornebex.cd.databinding.ActivityContairFragmentBinding

class ContairFragmentActivity :
    AbstractBaseActivity<ActivityContairFragmentBinding, ViewModel>() {
    companion object Launcher {
        fun start(context: Context, className: String, title: String) {
            context.startActivity(
                Intent(
                    context,
                    ContairFragmentActivity::class.java,
                ).apply {
                    putExtra("title", title)
                    putExtra("class", className)
                    // Starting an activity from a non-Activity context needs a new task, so
                    // application or service contexts get FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
        }
    }

    override fun setBindinglayout(): ActivityContairFragmentBinding =
        ActivityContairFragmentBinding.inflate(layoutInflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        // Without a title extra, the toolbar falls back to the app_name string.
        val title = intent.getStringExtra("title") ?: getString(com.qq.e.R.string.app_name)
        initToolbar(title = title, back = true)

        val clsname = intent.getStringExtra("class")

        // Names are compared with simpleName, so a caller must pass, for example,
        // EnvelopGroupFragment::class.java.simpleName. Any other name, or a missing one, yields an
        // empty Fragment().
        val fragmentbase =
            if (clsname == EnvelopGroupFragment::class.java.simpleName) {
                EnvelopGroupFragment()
            } else if (clsname == LuckyDrawNewFragment::class.java.simpleName) {
                LuckyDrawNewFragment()
            } else if (clsname == FadsWebFragment::class.java.simpleName) {
                FadsWebFragment()
            } else {
                Fragment()
            }

        // A recreated screen gets its page back from the fragment manager.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.fl_contair,
            fragmentbase,
        ).commit()
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java
}

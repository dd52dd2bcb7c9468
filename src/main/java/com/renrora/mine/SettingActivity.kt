/*
 * Shows a settings screen with a titled toolbar that has a back button, plus the installed version
 * name. It needs no view model of its own, so the plain ViewModel class is supplied.
 */
package com.renrora.mine

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.renrora.mine.databinding.ActivitySettingBinding
import com.utils.library.ui.AbstractBaseActivity

/** The Me tab's settings: the app's version. */
class SettingActivity : AbstractBaseActivity<ActivitySettingBinding, ViewModel>() {

    override fun setBindinglayout() = ActivitySettingBinding.inflate(layoutInflater)

    override fun getViewModel() = ViewModel::class.java

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(title = getString(R.string.settings), back = true)
        // Read from the package manager for this app's own package, so the text matches the
        // installed build.
        binding.tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }
}

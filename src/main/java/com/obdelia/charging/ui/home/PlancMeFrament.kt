/*
 * Shows a settings page. Three rows open PlancWebViewActivity with a value from the fragment
 * arguments and a title string resource. A fourth row opens this app's page in system settings.
 * The values are read from the arguments on each click, so they must be supplied through the
 * three-value constructor or an arguments bundle. Without a bundle, requireArguments throws.
 */
package com.obdelia.charging.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obdelia.charging.R
import com.obdelia.charging.databinding.PlancFragmentMeBinding
import com.obdelia.charging.ui.activity.PlancWebViewActivity
import util.ClickBinder

class PlancMeFrament() : Fragment(), View.OnClickListener {

    /** The three addresses go in the arguments, so a fragment the system makes again keeps them. */
    constructor(privacy: String, right: String, user: String) : this() {
        arguments = bundleOf("privacy" to privacy, "right" to right, "user" to user)
    }

    /**
     * These are read on each access and not cached. Each is null when its key is absent, and that
     * null is passed straight to PlancWebViewActivity.start.
     */
    private val privacy get() = requireArguments().getString("privacy")
    private val right get() = requireArguments().getString("right")
    private val user get() = requireArguments().getString("user")

    val viewCache = mutableMapOf<Int, View>()

    lateinit var binding: PlancFragmentMeBinding

    override fun onClick(v: View) {
        when (v.id) {
            R.id.privacy_layout -> {
                PlancWebViewActivity.start(requireContext(), privacy, getString(R.string.setting_policy))
            }
            R.id.user_layout -> {
                PlancWebViewActivity.start(requireContext(), user, getString(R.string.setting_agreement))
            }
            R.id.right_layout -> {
                PlancWebViewActivity.start(requireContext(), right, getString(R.string.setting_service))
            }
            R.id.permission_layout -> {
                try {
                    // The intent targets this app's details page through a package URI. If
                    // starting it throws, for example because no activity handles the action, the
                    // exception is printed and the click has no other effect.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // binding is lateinit and assigned only here, so touching it before onCreateView throws.
        binding = PlancFragmentMeBinding.inflate(inflater)
        return binding.root
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtVersion.setText("1.0.2")
        ClickBinder.bind(this,
            binding.privacyLayout,
            binding.permissionLayout,
            binding.rightLayout,
            binding.userLayout)
    }
    
     override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

}

/*
 * Shows a dialog with a close button, a play button and a native ad loaded into adContainer. Close
 * only dismisses; play dismisses and posts a bundle with event "playVideoEvent" to the parent
 * fragment manager, keyed by this class's simple name, for any listener registered under that key.
 */
package com.renrora.video.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.renrora.video.databinding.DialogSixQuestionBinding
import com.rallevio.tt.ui.FAdsNative
import com.rallevio.tt.ui.FAdsNativeSize
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment

class SixQuestionDialog : BaseDialogWithViewModelFragment<DialogSixQuestionBinding, ViewModel>() {
    companion object {
    }

    override fun createViewed() {
        binding.closeButton.setOnClickListener {
            dismissDialog(it)
        }
        binding.playButton.setOnClickListener {
            sendPlayVideoResult(it)
        }
        // The ad is requested each time the view is created, and NativeAdListener ignores its
        // callbacks.
        FAdsNative().show(
            requireContext(),
            "YOUR_NATIVE_AD_ID",
            FAdsNativeSize.NATIVE_375x284,
            binding.adContainer,
            NativeAdListener(),
            null
        )
    }

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogSixQuestionBinding {
        return DialogSixQuestionBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }
    private fun dismissDialog(view: View) {
        dismiss()
    }
    private fun sendPlayVideoResult(view: View){
        // The manager is captured before dismiss(), so the result goes to the manager that showed
        // the dialog.
        val fragmentManager = parentFragmentManager
        val bundle = Bundle().apply {
            putString("event","playVideoEvent")
        }
        dismiss()
        fragmentManager.setFragmentResult(SixQuestionDialog::class.java.simpleName, bundle)
    }


}

/*
 * Shows the inflated red packet shortage layout as a dialog fragment that has no logic of its own.
 * The base class gets the plain ViewModel class, and the dialog closes on back press or on a tap
 * outside it.
 */
package com.renrora.mine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.renrora.mine.databinding.DialogRedPacketShortageBinding
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment

class RedPacketShortage() : BaseDialogWithViewModelFragment<DialogRedPacketShortageBinding,ViewModel>() {

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogRedPacketShortageBinding{
        return DialogRedPacketShortageBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Left empty: no views are bound or listened to here.
     */
    override fun createViewed() {

    }

    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }
}

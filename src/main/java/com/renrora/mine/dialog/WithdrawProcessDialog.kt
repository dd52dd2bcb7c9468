/*
 * A dialog fragment that only inflates the withdraw-process layout. It does no set-up in
 * createViewed and supplies the plain ViewModel class, because it holds no state of its own.
 */
package com.renrora.mine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.renrora.mine.databinding.DialogWithdrawProcessBinding
import com.utils.library.widget.dialogPop.BaseDialogWithViewModelFragment

/** Shown while a withdrawal is on its way; whoever started it dismisses it on the answer. */
class WithdrawProcessDialog : BaseDialogWithViewModelFragment<DialogWithdrawProcessBinding, ViewModel>() {

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        DialogWithdrawProcessBinding.inflate(inflater)

    override fun createViewed() {
    }

    override fun getViewModel() = ViewModel::class.java
}

/*
 * Shows the rules from DialogWithdrawalsTipBinding. Since the base dialog cannot be cancelled, its
 * OK button is the only way to close it.
 */
package com.utils.library.widget.dialogPop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.databinding.DialogWithdrawalsTipBinding

/** The withdrawal rules. */
class WithdrawalsTipDialog : BaseDialogFragment<DialogWithdrawalsTipBinding>() {

    /**
     * Inflated without the container; the base class's onStart sets the window size.
     */
    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?) = DialogWithdrawalsTipBinding.inflate(inflater)

    override fun createViewed() {
        binding.btnOk.setOnClickListener { dismiss() }
    }
}

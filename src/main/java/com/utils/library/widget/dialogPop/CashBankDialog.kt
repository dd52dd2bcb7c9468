package com.utils.library.widget.dialogPop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.inland.clibrary.net.okcore.ApiRequestService
import com.utils.library.databinding.DialogCashBankBinding

/** The piggy bank: what it holds, kept up to date while it shows. */
class CashBankDialog : BaseDialogFragment<DialogCashBankBinding>() {

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?) = DialogCashBankBinding.inflate(inflater)

    override fun createViewed() {
        ApiRequestService.INSTANCES.cashConnector.observe(viewLifecycleOwner) {
            binding.tvBankTotal.text = "${it.totalBonus}金币"
        }
        binding.btnOk.setOnClickListener { dismiss() }
    }
}

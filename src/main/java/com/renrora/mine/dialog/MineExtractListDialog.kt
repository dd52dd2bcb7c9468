/*
 * Shows a bottom-sheet list loaded through loadCashHistory on the view model. createViewed first
 * subscribes to the view model's UI events, then builds the adapter and RecyclerView and finally
 * calls initData. initData shows a progress dialog and starts the load. Either ExtractEmpty or
 * ExtractLoaded hides that progress; ExtractLoaded also replaces the adapter's rows and shows a
 * toast when none remain.
 */
package com.renrora.mine.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrora.mine.adapter.MineExtractItemAdapter
import com.renrora.mine.databinding.ExtractListDialogBinding
import com.renrora.mine.viewmodel.ExtractListDialogViewModel
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.widget.dialogPop.StrongWithVmBottomSheetDialog
import common.showToast
import uievent.ExtractUiEvent
import livedata.observeList

class MineExtractListDialog() : StrongWithVmBottomSheetDialog<ExtractListDialogBinding, ExtractListDialogViewModel>() {

    private val progressDialog by lazy { requireContext().getShowSimpleDialogProgress() }

    private var adapter: MineExtractItemAdapter? = null

    private fun onCloseClick(view: View) {
            dismiss()
    }

    override fun createViewed() {

        // The adapter is nullable, so the ?. calls below skip the list update rather than fail if
        // an event is handled before it is assigned.
        mViewModel.uiViewEvent.observeList(viewLifecycleOwner) {
            when (it) {
                is ExtractUiEvent.ExtractEmpty -> {
                    progressDialog.dismiss()
                }

                is ExtractUiEvent.ExtractLoaded -> {
                    progressDialog.dismiss()
                    adapter?.setNewDatas(it.list)
                    // Checked after setNewDatas so the toast reflects what the adapter now holds;
                    // with a null adapter the comparison is null == 0, which is false, so no
                    // toast.
                    if (adapter?.itemCount == 0) {
                        context?.showToast("暂无记录")
                    }
                }
            }
        }

        adapter = MineExtractItemAdapter(binding.recyclerView)
        binding.imgClose.setOnClickListener { v -> onCloseClick(v) }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The qualified this is needed because inside run the receiver is the RecyclerView,
            // whose own adapter property would otherwise shadow the dialog's field.
            adapter = this@MineExtractListDialog.adapter
        }

        initData()
    }

    private fun initData() {
        lifecycleScope.launchWhenCreated {
            // The block runs each time the fragment's lifecycle reaches CREATED, so every run
            // shows the progress dialog again and repeats the load.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                progressDialog.show()
                mViewModel.loadCashHistory()
            }
        }
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ExtractListDialogBinding {
        return ExtractListDialogBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ExtractListDialogViewModel> {
        return ExtractListDialogViewModel::class.java
    }
}

/*
 * Shows the user's cash history from fetchExtractCashHistory in a bottom-sheet list. createViewed
 * builds the adapter and RecyclerView first, then starts the fetch in initData, then queues an
 * interstitial ad. While the fetch runs, the shared progress dialog is shown. Both the success and
 * the failure callback dismiss that progress dialog before they do anything else. An empty result
 * closes the sheet again.
 */
package com.utils.library.widget.dialogPop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rallevio.tt.ui.FAdsInterstitialFull
import com.rallevio.tt.ui.FAdsInterstitialFullListener
import com.utils.library.adapter.ExtractItemAdapter
import com.utils.library.databinding.ExtractListDialogBinding
import com.utils.library.utils.getShowSimpleDialogProgress
import common.showToast

class ExtractListDialog : StrongBottomSheetDialog<ExtractListDialogBinding>() {
    /**
     * Taken lazily from the shared ApiRequestService.INSTANCES, so no service is looked up until
     * initData first needs it.
     */
    private val apiRequestService by lazy { ApiRequestService.INSTANCES }
    var extractAdapter: ExtractItemAdapter? = null
    private var listener: ButtonActionClickListener? = null
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched
     * inside the lifecycle block.
     */
    private val progressDialog by lazy { requireContext().getShowSimpleDialogProgress() }

    /**
     * The adapter must exist before initData, because the fetch callback writes into
     * extractAdapter and checks its itemCount.
     */
    override fun createViewed() {
        extractAdapter = ExtractItemAdapter(binding.recyclerview)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = extractAdapter
        }
        initData()
        // Queued on the root view 100 ms later, so the ad shows after createViewed returns, not
        // during it, and not once the dialog is dismissed.
        binding.root.postDelayed({ if (isAdded) showAds() }, 100)
    }

    fun setButtonOkClickListener(listener: ButtonActionClickListener?) {
        this.listener = listener
    }

    private fun initData() {
        // repeatOnLifecycle(CREATED) cancels the block when the lifecycle drops below CREATED and
        // runs it again on re-entry, so each re-entry shows the progress dialog and fetches again.
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                progressDialog.show()
                // The first lambda receives the fetched items, and the second receives a message
                // that is shown as a toast.
                apiRequestService.cashConnector.fetchExtractCashHistory({
                    progressDialog.dismiss()
                    extractAdapter?.setNewDatas(it)
                    // Nothing to list: tell the user and close the dialog
                    if (extractAdapter?.itemCount == 0) {
                        requireContext().showToast("暂无记录")
                        dismiss()
                    }
                }, {
                    progressDialog.dismiss()
                    requireContext().showToast(it)
                })
            }
        }
    }

    /**
     * The parent viewGroup is not passed to inflate, so the binding's root gets no layout params
     * from a container here.
     */
    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ExtractListDialogBinding {
        return ExtractListDialogBinding.inflate(inflater)
    }

    interface ButtonActionClickListener {

        fun buttonOKClickListener(s: String)
    }

    /**
     * Both listener callbacks are empty, so the sheet stays as it is whether the ad closes or
     * fails to show.
     */
    private fun showAds() {
        FAdsInterstitialFull.show(
            requireActivity(),
            "YOUR_INTERSTITIAL_AD_ID",
            object : FAdsInterstitialFullListener {
                override fun onInterstitialAdClosed() {

                }

                override fun onInterstitialAdShowFailed(msg: String?) {

                }
            })
    }
}

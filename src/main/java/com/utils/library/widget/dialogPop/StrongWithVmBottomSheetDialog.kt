/*
 * Base for bottom sheet dialogs that pair a ViewBinding with a ViewModel. Subclasses supply the
 * binding through setBindinglayout and the ViewModel class through getViewModel, and put their
 * setup in createViewed. createViewed runs at the end of onViewCreated, after the sheet is forced
 * open and made non-hideable. show does nothing once the FragmentManager is destroyed or has saved
 * its state.
 */
package com.utils.library.widget.dialogPop

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.library.R

/**
 * 简单来说，BottomSheetDialogFragment由两部分组成，第一部分是BottomSheetDialog，第二部分是DialogFragment
 *
 * BottomSheetDialog 主要负责整个Dialog的布局和手势
 *
 * DialogFragment 负责Dialog的生命周期管理
 */
abstract class StrongWithVmBottomSheetDialog<VB : ViewBinding, VM : ViewModel> : BottomSheetDialogFragment() {

    /**
     * Backing field for binding, assigned in onCreateView.
     */
    private var _binding: VB? = null
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     * The class comes from getViewModel().
     */
    protected val mViewModel: VM by lazy {
        ViewModelProvider(this).get(getViewModel())
    }

    // This is valid only after onCreateView has set _binding. Reading it earlier throws
    // NullPointerException.
    protected val binding: VB
        get() = _binding!!

    /**
     * Called once per onCreateView. The container can be null.
     */
    protected abstract fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): VB


    /**
     * Dismissing through dismissAllowingStateLoss avoids the IllegalStateException a normal
     * dismiss throws after state is saved. The dismissal may be lost if state is later restored.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    protected abstract fun getViewModel(): Class<VM>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onStart casts this dialog to BottomSheetDialog and onViewCreated casts it to
        // CustomBottomDialog, so any other dialog type would fail those casts.
        return CustomBottomDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded. The binding root becomes the dialog's content.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = setBindinglayout(inflater, container)
        return _binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container that holds the content. Making it
        // transparent leaves only the inflated layout's own background visible.
        val window = (dialog as BottomSheetDialog).window
        window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val customBottomDialog = dialog as CustomBottomDialog
        val mBehavior: BottomSheetBehavior<*> = customBottomDialog.behavior
        // The sheet opens fully at once. With isHideable false, dragging it down cannot move it to
        // the hidden state.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior.isHideable = false

        // Dim amount ranges from 0, meaning no dimming, to 1, meaning fully dark. 0.9 leaves the
        // content behind barely visible.
        customBottomDialog.window!!.setDimAmount(0.9f)
        // Runs last, so subclasses can already use binding and mViewModel here.
        createViewed()
    }

    abstract fun createViewed()

    override fun show(manager: FragmentManager, tag: String?) {
        // Both checks return silently, so the dialog is simply not shown and the caller gets no
        // error.
        if (manager.isDestroyed){
            return
        }
        if (manager.isStateSaved){
            return
        }
        try {
            // Removes this instance from the manager before super.show adds it again. Any
            // exception from either step is printed and swallowed.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Passes straight through, without the destroyed or state-saved checks of the other overload.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }
}

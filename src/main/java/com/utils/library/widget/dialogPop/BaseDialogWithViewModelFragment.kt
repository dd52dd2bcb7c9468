/*
 * The base runs in this order: onAttach keeps the context, onCreate sets the style and cancelling,
 * onCreateView inflates the subclass binding, onViewCreated calls createViewed, and onStart sizes
 * the window. show and dismiss are guarded so they do not throw around saved state.
 */
package com.utils.library.widget.dialogPop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is its binding, on a transparent full-screen window, closed only by its
 * own buttons unless a subclass allows cancelling. The view model is made on first use, so a
 * dialog that names the abstract ViewModel class never makes one. createViewed runs once the view
 * exists.
 */
abstract class BaseDialogWithViewModelFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * The !! throws when this is read before onCreateView has set _binding.
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * Scoped to this fragment; it is created on the first read of mViewModel.
     */
    protected val mViewModel: VM by lazy { ViewModelProvider(this)[getViewModel()] }

    protected var mContext: Context? = null

    abstract fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): VB

    abstract fun createViewed()

    abstract fun getViewModel(): Class<VM>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created. Theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0)
        // Back and outside taps do nothing. A subclass can set this to true after super.onCreate.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = setBindinglayout(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewed()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started. A transparent window shows the
        // binding root's own background, stretched to the full screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /** Also safe after the state is saved. */
    override fun dismiss() {
        // A plain dismiss commits a transaction, which throws after onSaveInstanceState.
        dismissAllowingStateLoss()
    }

    /** Does nothing once the manager has saved its state or is destroyed. */
    override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits a transaction, which would throw in these states.
        if (manager.isStateSaved || manager.isDestroyed) return
        super.show(manager, tag)
    }
}

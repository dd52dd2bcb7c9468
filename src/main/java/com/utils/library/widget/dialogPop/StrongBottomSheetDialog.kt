/*
 * Sets the view-model class of StrongWithVmBottomSheetDialog to plain ViewModel, so subclasses
 * supply only their binding type.
 */
package com.utils.library.widget.dialogPop

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A bottom sheet without a view model of its own. */
abstract class StrongBottomSheetDialog<VB : ViewBinding> : StrongWithVmBottomSheetDialog<VB, ViewModel>() {
    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java
}

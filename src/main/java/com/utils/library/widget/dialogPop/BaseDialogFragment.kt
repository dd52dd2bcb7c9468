/*
 * Fills the base dialog's view-model slot with plain ViewModel, so a subclass supplies only its
 * binding and createViewed.
 */
package com.utils.library.widget.dialogPop

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A dialog without a view model of its own. */
abstract class BaseDialogFragment<VB : ViewBinding> : BaseDialogWithViewModelFragment<VB, ViewModel>() {
    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java
}

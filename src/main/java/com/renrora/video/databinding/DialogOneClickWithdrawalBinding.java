/*
 * Implements ViewBinding by keeping one ConstraintLayout and handing it back as the binding's root
 * view.
 */
package com.renrora.video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogOneClickWithdrawalBinding implements ViewBinding {

    /**
     * This is the only view that the binding holds.
     */
    private ConstraintLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}

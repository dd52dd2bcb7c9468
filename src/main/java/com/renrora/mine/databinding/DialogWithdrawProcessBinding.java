/*
 * Wraps the withdraw-process dialog's LinearLayout root. The layout has no views with ids besides
 * it. WithdrawProcessDialog inflates it through the one-argument inflate.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout dialog_withdraw_process that have ids. */
public final class DialogWithdrawProcessBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  private DialogWithdrawProcessBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWithdrawProcessBinding inflate(LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static DialogWithdrawProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_process, parent, false);
    // Attaches only on request, and attaching requires a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogWithdrawProcessBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new DialogWithdrawProcessBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds the withdrawal tip dialog layout, whose only id is the btnOk text view under a FrameLayout
 * root.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout dialog_withdrawals_tip that have ids. */
public final class DialogWithdrawalsTipBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.TextView btnOk;

  private DialogWithdrawalsTipBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById gives null if the layout has no btn_ok. Because the field is final, it then
    // stays null for the binding's life.
    btnOk = rootView.findViewById(R.id.btn_ok);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogWithdrawalsTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWithdrawalsTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawals_tip, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogWithdrawalsTipBinding bind(View rootView) {
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new DialogWithdrawalsTipBinding((android.widget.FrameLayout) rootView);
  }
}

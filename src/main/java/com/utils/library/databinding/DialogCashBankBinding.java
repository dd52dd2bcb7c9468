package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout dialog_cash_bank that have ids. */
public final class DialogCashBankBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.TextView tvBankTotal;

  public final android.widget.TextView btnOk;

  private DialogCashBankBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    tvBankTotal = rootView.findViewById(R.id.tv_bank_total);
    btnOk = rootView.findViewById(R.id.btn_ok);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCashBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCashBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cash_bank, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogCashBankBinding bind(View rootView) {
    return new DialogCashBankBinding((android.widget.FrameLayout) rootView);
  }
}

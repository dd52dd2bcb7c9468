/*
 * Binds the wallet dialog: text fields and buttons around recyclerviewWallet, the
 * CRecyclerViewLayout that WalletAdapter takes as its list. Views are looked up once, in the
 * constructor, from the root handed to bind.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout wallet_dialog that have ids. */
public final class WalletDialogBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView txtExtractList;

  public final android.widget.TextView txtTip;

  public final android.widget.TextView btnOne;

  public final android.widget.TextView totalTxt;

  public final android.widget.TextView exchangeBottomtxt;

  /**
   * Typed as the library's CRecyclerViewLayout, so the layout must declare that class for this id,
   * or the assignment throws ClassCastException.
   */
  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout recyclerviewWallet;

  public final android.widget.TextView btnAction;

  private WalletDialogBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    txtExtractList = rootView.findViewById(R.id.txt_extract_list);
    txtTip = rootView.findViewById(R.id.txt_tip);
    btnOne = rootView.findViewById(R.id.btn_one);
    totalTxt = rootView.findViewById(R.id.total_txt);
    exchangeBottomtxt = rootView.findViewById(R.id.exchange_bottomtxt);
    recyclerviewWallet = rootView.findViewById(R.id.recyclerview_wallet);
    btnAction = rootView.findViewById(R.id.btn_action);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static WalletDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the dialog's own root. Attaching, when asked, is
    // a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.wallet_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static WalletDialogBinding bind(View rootView) {
    return new WalletDialogBinding((android.widget.LinearLayout) rootView);
  }
}

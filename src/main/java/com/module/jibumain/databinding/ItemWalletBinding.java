/*
 * Binds a wallet row's tvPrice and tvPoints, which WalletAdapter fills with a tier's price and
 * points. The adapter creates it through the three-argument inflate, with the list as parent and
 * no attach.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout item_wallet that have ids. */
public final class ItemWalletBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvPrice;

  public final android.widget.TextView tvPoints;

  private ItemWalletBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvPrice = rootView.findViewById(R.id.tv_price);
    tvPoints = rootView.findViewById(R.id.tv_points);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated LinearLayout rather than the parent. WalletAdapter
    // relies on this, since the inflater must not add a list row to its RecyclerView.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemWalletBinding bind(View rootView) {
    return new ItemWalletBinding((android.widget.LinearLayout) rootView);
  }
}

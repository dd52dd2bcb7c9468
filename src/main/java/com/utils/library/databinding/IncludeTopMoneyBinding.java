/*
 * Binds the top money bar: a red group and a gold group, each a LinearLayout container holding an
 * icon and a TextImageView amount. All six views are found once from the LinearLayout root, so an
 * including layout can bind them by passing its included root to bind.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout include_top_money that have ids. */
public final class IncludeTopMoneyBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.LinearLayout redContainer;

  public final android.widget.ImageView baseTopRedIcon;

  public final com.utils.library.widget.TextImageView tvRedMoney;

  public final android.widget.LinearLayout goldContainer;

  public final android.widget.ImageView baseTopGoldIcon;

  public final com.utils.library.widget.TextImageView tvGoldMoney;

  private IncludeTopMoneyBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Containers and their children are separate fields, so a whole group can be hidden through
    // its container while the amount is set on the TextImageView.
    redContainer = rootView.findViewById(R.id.red_container);
    baseTopRedIcon = rootView.findViewById(R.id.base_top_red_icon);
    tvRedMoney = rootView.findViewById(R.id.tv_red_money);
    goldContainer = rootView.findViewById(R.id.gold_container);
    baseTopGoldIcon = rootView.findViewById(R.id.base_top_gold_icon);
    tvGoldMoney = rootView.findViewById(R.id.tv_gold_money);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeTopMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeTopMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false here; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.include_top_money, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeTopMoneyBinding bind(View rootView) {
    return new IncludeTopMoneyBinding((android.widget.LinearLayout) rootView);
  }
}

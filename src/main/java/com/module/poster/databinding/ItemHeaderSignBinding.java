/*
 * Binds one day of the sign-in header: a day label, an icon and a status text, found in the
 * constructor from the LinearLayout root given to bind.
 */
package com.module.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.module.poster.R;

/** The views of layout item_header_sign that have ids. */
public final class ItemHeaderSignBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvDay;

  public final android.widget.ImageView ivIcon;

  public final android.widget.TextView tvStatus;

  private ItemHeaderSignBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvDay = rootView.findViewById(R.id.tv_day);
    ivIcon = rootView.findViewById(R.id.iv_icon);
    tvStatus = rootView.findViewById(R.id.tv_status);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderSignBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root's layout_ attributes get no params.
    return inflate(inflater, null, false);
  }

  public static ItemHeaderSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_sign, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemHeaderSignBinding bind(View rootView) {
    // bind casts without a type check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemHeaderSignBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds one poster item: icon, title and description views, found once when bind wraps an inflated
 * or existing LinearLayout root.
 */
package com.module.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.module.poster.R;

/** The views of layout item_poster that have ids. */
public final class ItemPosterBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.ImageView ivIcon;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDesc;

  private ItemPosterBinding(android.widget.LinearLayout rootView) {
    // Ids shared with item_header_sign still resolve to this layout's own views, since each lookup
    // searches only under this root.
    this.rootView = rootView;
    ivIcon = rootView.findViewById(R.id.iv_icon);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvDesc = rootView.findViewById(R.id.tv_desc);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this root itself. With attachToParent true, the parent then
    // receives it by addView and must not be null.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemPosterBinding bind(View rootView) {
    return new ItemPosterBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Wraps the corner background item. Its layout has no views with ids, so the binding holds only
 * its FrameLayout root. Both inflate paths end in bind, which only casts the given view.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout item_corner_bg that have ids. */
public final class ItemCornerBgBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private ItemCornerBgBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCornerBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCornerBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_corner_bg, parent, false);
    // attachToParent true with a null parent would throw here. The one-argument inflate never
    // attaches, so it avoids that.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCornerBgBinding bind(View rootView) {
    return new ItemCornerBgBinding((android.widget.FrameLayout) rootView);
  }
}

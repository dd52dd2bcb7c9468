/*
 * Binds the poster screen: a money bar from an included layout, a sign-in tip and two
 * CRecyclerViewLayout lists, one for the header and one main. All lookups happen once, in the
 * constructor, on the root passed to bind.
 */
package com.module.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.module.poster.R;

/** The views of layout fragment_poster that have ids. */
public final class FragmentPosterBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final com.utils.library.databinding.IncludeTopMoneyBinding topContainer;

  public final android.widget.TextView tvSignTip;

  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout headerRecyclerview;

  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout mainRecyclerview;

  private FragmentPosterBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // The include tag's id becomes the id of the included root, so that root is found here and
    // handed to the library binding's bind.
    topContainer = com.utils.library.databinding.IncludeTopMoneyBinding.bind(rootView.findViewById(R.id.top_container));
    tvSignTip = rootView.findViewById(R.id.tv_sign_tip);
    headerRecyclerview = rootView.findViewById(R.id.header_recyclerview);
    mainRecyclerview = rootView.findViewById(R.id.main_recyclerview);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_poster, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPosterBinding bind(View rootView) {
    return new FragmentPosterBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds the main content block that holds the ViewPager2 and its TabLayout. It is built either
 * directly or nested inside ActivityMainBinding through bind.
 */
package com.tornebex.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout content_main that have ids. */
public final class ContentMainBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  private ContentMainBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Both lookups search the root's subtree once. A missing id leaves the field null here rather
    // than failing.
    viewPager = rootView.findViewById(R.id.view_pager);
    tabLayout = rootView.findViewById(R.id.tab_layout);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ContentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ContentMainBinding bind(View rootView) {
    // bind does no inflating, which is why ActivityMainBinding can reuse it on an include that is
    // already inflated.
    return new ContentMainBinding((android.widget.LinearLayout) rootView);
  }
}

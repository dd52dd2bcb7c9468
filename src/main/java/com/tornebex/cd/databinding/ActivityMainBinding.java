/*
 * Binds the main activity layout, whose one id is the included main_content block. Its views are
 * reached through the nested ContentMainBinding rather than through fields of their own.
 */
package com.tornebex.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout activity_main that have ids. */
public final class ActivityMainBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final ContentMainBinding mainContent;

  private ActivityMainBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // The included layout's root is handed to ContentMainBinding.bind, so it must be the
    // LinearLayout that binding casts to.
    mainContent = ContentMainBinding.bind(rootView.findViewById(R.id.main_content));
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is the separate addView that follows.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    return new ActivityMainBinding((android.widget.FrameLayout) rootView);
  }
}

/*
 * Binds a fragment layout made of a FrameLayout root and one WebView, fadsWeb, which is found once
 * when bind builds the binding.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout fragment_fads_web that have ids. */
public final class FragmentFadsWebBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.webkit.WebView fadsWeb;

  private FragmentFadsWebBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    fadsWeb = rootView.findViewById(R.id.fads_web);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFadsWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFadsWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fads_web, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFadsWebBinding bind(View rootView) {
    // Casting an unrelated root throws ClassCastException before any lookup runs.
    return new FragmentFadsWebBinding((android.widget.FrameLayout) rootView);
  }
}

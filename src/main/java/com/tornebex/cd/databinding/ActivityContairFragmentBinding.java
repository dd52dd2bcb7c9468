/*
 * Wraps the single-container layout: the root LinearLayout and flContair, both found once in the
 * constructor. Every factory method ends in bind, which casts the given view to LinearLayout.
 */
package com.tornebex.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout activity_contair_fragment that have ids. */
public final class ActivityContairFragmentBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.FrameLayout flContair;

  private ActivityContairFragmentBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    flContair = rootView.findViewById(R.id.fl_contair);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContairFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContairFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. The explicit addView does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contair_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityContairFragmentBinding bind(View rootView) {
    // A view that is not a LinearLayout throws ClassCastException here.
    return new ActivityContairFragmentBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds the planc_toolbar layout: a RelativeLayout root plus a RelativeLayout with id m_toolbar, a
 * back image and a title text. All lookups happen once in the constructor, which inflate reaches
 * through bind.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_toolbar that have ids. */
public final class PlancToolbarBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  public final android.widget.RelativeLayout mToolbar;

  public final android.widget.ImageView toolbarBack;

  public final android.widget.TextView toolbarTitle;

  private PlancToolbarBinding(android.widget.RelativeLayout rootView) {
    this.rootView = rootView;
    // findViewById also checks the root itself, so if the root carries id m_toolbar, mToolbar is
    // the same object as rootView; an absent id leaves it null.
    mToolbar = rootView.findViewById(R.id.m_toolbar);
    toolbarBack = rootView.findViewById(R.id.toolbar_back);
    toolbarTitle = rootView.findViewById(R.id.toolbar_title);
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static PlancToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The toolbar is inflated unattached to get the parent's layout params, then added by hand;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.planc_toolbar, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancToolbarBinding bind(View rootView) {
    return new PlancToolbarBinding((android.widget.RelativeLayout) rootView);
  }
}

/*
 * Holds the settings layout's root LinearLayout and its version text, found once by id when the
 * binding is built. Both inflate methods end in bind, which casts the root and builds the object.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout activity_setting that have ids. */
public final class ActivitySettingBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvVersion;

  private ActivitySettingBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvVersion = rootView.findViewById(R.id.tv_version);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and its layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The inflater itself never attaches. The view is added by hand here, and only when asked,
    // which needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new ActivitySettingBinding((android.widget.LinearLayout) rootView);
  }
}

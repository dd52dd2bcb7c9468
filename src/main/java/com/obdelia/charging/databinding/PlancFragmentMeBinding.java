/*
 * Binds the profile page: a version text and four LinearLayout rows, all found once in the
 * constructor from the root that bind receives.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_fragment_me that have ids. */
public final class PlancFragmentMeBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView txtVersion;

  /**
   * These rows are typed LinearLayout, so each id must sit on a LinearLayout or a subclass, or the
   * assignment throws ClassCastException.
   */
  public final android.widget.LinearLayout privacyLayout;

  public final android.widget.LinearLayout userLayout;

  public final android.widget.LinearLayout rightLayout;

  public final android.widget.LinearLayout permissionLayout;

  private PlancFragmentMeBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    txtVersion = rootView.findViewById(R.id.txt_version);
    privacyLayout = rootView.findViewById(R.id.privacy_layout);
    userLayout = rootView.findViewById(R.id.user_layout);
    rightLayout = rootView.findViewById(R.id.right_layout);
    permissionLayout = rootView.findViewById(R.id.permission_layout);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancFragmentMeBinding inflate(LayoutInflater inflater) {
    // The one-argument inflate gives no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static PlancFragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this root rather than the parent.
    View root = inflater.inflate(R.layout.planc_fragment_me, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancFragmentMeBinding bind(View rootView) {
    return new PlancFragmentMeBinding((android.widget.LinearLayout) rootView);
  }
}

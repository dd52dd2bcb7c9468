/*
 * Gives the banner's four red-packet slots as image and text pairs numbered 1 to 4, all looked up
 * in the constructor from the root that bind receives. Callers reach it through either inflate or
 * through bind on a root they already hold.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout include_main_banner that have ids. */
public final class IncludeMainBannerBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.ImageView ivRedPacket1;

  public final android.widget.TextView tvRedPacket1;

  public final android.widget.ImageView ivRedPacket2;

  public final android.widget.TextView tvRedPacket2;

  public final android.widget.ImageView ivRedPacket3;

  public final android.widget.TextView tvRedPacket3;

  public final android.widget.ImageView ivRedPacket4;

  public final android.widget.TextView tvRedPacket4;

  /**
   * findViewById returns null for an id the layout lacks, so in that case the matching field is
   * null.
   */
  private IncludeMainBannerBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    ivRedPacket1 = rootView.findViewById(R.id.iv_red_packet1);
    tvRedPacket1 = rootView.findViewById(R.id.tv_red_packet1);
    ivRedPacket2 = rootView.findViewById(R.id.iv_red_packet2);
    tvRedPacket2 = rootView.findViewById(R.id.tv_red_packet2);
    ivRedPacket3 = rootView.findViewById(R.id.iv_red_packet3);
    tvRedPacket3 = rootView.findViewById(R.id.tv_red_packet3);
    ivRedPacket4 = rootView.findViewById(R.id.iv_red_packet4);
    tvRedPacket4 = rootView.findViewById(R.id.tv_red_packet4);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeMainBannerBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  public static IncludeMainBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_main_banner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeMainBannerBinding bind(View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new IncludeMainBannerBinding((android.widget.LinearLayout) rootView);
  }
}

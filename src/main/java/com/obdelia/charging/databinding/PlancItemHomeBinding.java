package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_item_home that have ids, under the short names its callers use. */
public final class PlancItemHomeBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView e;

  public final android.widget.TextView d;

  public final android.widget.TextView c;

  public final android.widget.TextView b;

  public final android.widget.TextView f;

  public final android.widget.TextView g;

  private PlancItemHomeBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    e = rootView.findViewById(R.id.item_txt_title);
    d = rootView.findViewById(R.id.item_txt_tag1);
    c = rootView.findViewById(R.id.item_txt_score);
    b = rootView.findViewById(R.id.item_txt_distance);
    f = rootView.findViewById(R.id.txt_address);
    g = rootView.findViewById(R.id.txt_tel);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancItemHomeBinding inflate(LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  public static PlancItemHomeBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_item_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancItemHomeBinding bind(View rootView) {
    return new PlancItemHomeBinding((android.widget.LinearLayout) rootView);
  }
}

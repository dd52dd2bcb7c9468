package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_chargmessage_activity that have ids, under the short names its callers use. */
public final class PlancChargmessageActivityBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final PlancToolbarBinding d;

  public final android.widget.TextView j;

  public final android.widget.TextView g;

  public final android.widget.TextView h;

  public final android.widget.TextView k;

  private PlancChargmessageActivityBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    d = PlancToolbarBinding.bind(rootView.findViewById(R.id.include_toolbar));
    j = rootView.findViewById(R.id.txt_temperature);
    g = rootView.findViewById(R.id.txt_capacity);
    h = rootView.findViewById(R.id.txt_charging);
    k = rootView.findViewById(R.id.txt_voltage);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancChargmessageActivityBinding c(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancChargmessageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_chargmessage_activity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancChargmessageActivityBinding bind(View rootView) {
    return new PlancChargmessageActivityBinding((android.widget.LinearLayout) rootView);
  }
}

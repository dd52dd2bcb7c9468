/*
 * Binds the battery info screen: an included toolbar plus temperature, capacity, charging and
 * voltage texts, all found in the constructor from the root that bind receives.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_chargmessage_activity that have ids. */
public final class PlancChargmessageActivityBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final PlancToolbarBinding includeToolbar;

  public final android.widget.TextView txtTemperature;

  public final android.widget.TextView txtCapacity;

  public final android.widget.TextView txtCharging;

  public final android.widget.TextView txtVoltage;

  private PlancChargmessageActivityBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // The include's id names the included layout's root, so the toolbar's root is found by
    // include_toolbar and handed to PlancToolbarBinding.bind.
    includeToolbar = PlancToolbarBinding.bind(rootView.findViewById(R.id.include_toolbar));
    txtTemperature = rootView.findViewById(R.id.txt_temperature);
    txtCapacity = rootView.findViewById(R.id.txt_capacity);
    txtCharging = rootView.findViewById(R.id.txt_charging);
    txtVoltage = rootView.findViewById(R.id.txt_voltage);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancChargmessageActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static PlancChargmessageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_chargmessage_activity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancChargmessageActivityBinding bind(View rootView) {
    // The cast throws ClassCastException unless the view is a LinearLayout.
    return new PlancChargmessageActivityBinding((android.widget.LinearLayout) rootView);
  }
}

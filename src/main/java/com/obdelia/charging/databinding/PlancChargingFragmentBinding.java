/*
 * Binds the charging page: a level text, a charge status text and two SwitchCompat toggles, all
 * found once in the constructor from bind's root.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_charging_fragment that have ids. */
public final class PlancChargingFragmentBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView levelText;

  public final android.widget.TextView chargeStatusText;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must use that class for item1_switch and
   * item2_switch, or the assignment throws ClassCastException.
   */
  public final androidx.appcompat.widget.SwitchCompat item1Switch;

  public final androidx.appcompat.widget.SwitchCompat item2Switch;

  private PlancChargingFragmentBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    levelText = rootView.findViewById(R.id.level_text);
    chargeStatusText = rootView.findViewById(R.id.charge_status_text);
    item1Switch = rootView.findViewById(R.id.item1_switch);
    item2Switch = rootView.findViewById(R.id.item2_switch);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancChargingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancChargingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the root; attaching follows as a plain addView
    // when asked.
    View root = inflater.inflate(R.layout.planc_charging_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancChargingFragmentBinding bind(View rootView) {
    return new PlancChargingFragmentBinding((android.widget.LinearLayout) rootView);
  }
}

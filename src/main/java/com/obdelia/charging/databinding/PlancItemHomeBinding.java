/*
 * Binds the planc_item_home layout, whose root must be a LinearLayout, and holds its six text
 * views for one list row. Callers either inflate a fresh row, which ends in bind, or bind a row
 * view that already exists; getRoot hands that row back to the adapter or parent.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_item_home that have ids. */
public final class PlancItemHomeBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView itemTxtTitle;

  public final android.widget.TextView itemTxtTag1;

  public final android.widget.TextView itemTxtScore;

  public final android.widget.TextView itemTxtDistance;

  public final android.widget.TextView txtAddress;

  public final android.widget.TextView txtTel;

  /**
   * Each field is looked up once here; an id missing from the layout leaves its field null instead
   * of failing.
   */
  private PlancItemHomeBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    itemTxtTitle = rootView.findViewById(R.id.item_txt_title);
    itemTxtTag1 = rootView.findViewById(R.id.item_txt_tag1);
    itemTxtScore = rootView.findViewById(R.id.item_txt_score);
    itemTxtDistance = rootView.findViewById(R.id.item_txt_distance);
    txtAddress = rootView.findViewById(R.id.txt_address);
    txtTel = rootView.findViewById(R.id.txt_tel);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancItemHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancItemHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so the parent still supplies layout
    // params; attaching is then done by hand, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.planc_item_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancItemHomeBinding bind(View rootView) {
    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new PlancItemHomeBinding((android.widget.LinearLayout) rootView);
  }
}

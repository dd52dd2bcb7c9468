/*
 * Binds one row of the extract record list: title, time and cash text views under a LinearLayout
 * root. ExtractItemAdapter creates one per row through the three-argument inflate and writes those
 * three fields in onItemBinding.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout item_extract_record that have ids. */
public final class ItemExtractRecordBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvRecordTitle;

  public final android.widget.TextView tvRecordTime;

  public final android.widget.TextView tvRecordCash;

  private ItemExtractRecordBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvRecordTitle = rootView.findViewById(R.id.tv_record_title);
    tvRecordTime = rootView.findViewById(R.id.tv_record_time);
    tvRecordCash = rootView.findViewById(R.id.tv_record_cash);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemExtractRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemExtractRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the list as its parent without attaching. The adapter depends on
    // this, because the list attaches rows itself.
    View root = inflater.inflate(R.layout.item_extract_record, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemExtractRecordBinding bind(View rootView) {
    // This throws ClassCastException if the root is not a LinearLayout.
    return new ItemExtractRecordBinding((android.widget.LinearLayout) rootView);
  }
}

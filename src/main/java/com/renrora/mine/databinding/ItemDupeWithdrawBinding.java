/*
 * Holds a gold-tier row's LinearLayout root, its inner container and its name and explanation
 * texts. The three-argument inflate matches the inflate function that DupeWithDrawAdapter passes
 * to SelectableTierAdapter, so each row is inflated against the list without being attached. All
 * views are found once by id in the constructor.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout item_dupe_withdraw that have ids. */
public final class ItemDupeWithdrawBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.LinearLayout itemContainer;

  public final android.widget.TextView tvTaskName;

  public final android.widget.TextView tvTaskExplain;

  private ItemDupeWithdrawBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    itemContainer = rootView.findViewById(R.id.item_container);
    tvTaskName = rootView.findViewById(R.id.tv_task_name);
    tvTaskExplain = rootView.findViewById(R.id.tv_task_explain);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDupeWithdrawBinding inflate(LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static ItemDupeWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dupe_withdraw, parent, false);
    // The list adapter passes false here, because the RecyclerView attaches rows itself.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemDupeWithdrawBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new ItemDupeWithdrawBinding((android.widget.LinearLayout) rootView);
  }
}

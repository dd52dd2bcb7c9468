/*
 * Holds a red-envelope tier row's LinearLayout root, its container, and its name, explanation and
 * remaining-count texts. RealWithdrawAdapter passes the three-argument inflate to
 * SelectableTierAdapter, so rows are inflated against the list and left detached for the
 * RecyclerView to add. The views are looked up once in the constructor and then reused on every
 * bind.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout item_real_withdraw that have ids. */
public final class ItemRealWithdrawBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.LinearLayout itemContainer;

  public final android.widget.TextView tvTaskName;

  public final android.widget.TextView tvTaskExplain;

  public final android.widget.TextView tvRemainCount;

  private ItemRealWithdrawBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    itemContainer = rootView.findViewById(R.id.item_container);
    tvTaskName = rootView.findViewById(R.id.tv_task_name);
    tvTaskExplain = rootView.findViewById(R.id.tv_task_explain);
    // Holds the text that RealWithdrawAdapter fills with the remaining count.
    tvRemainCount = rootView.findViewById(R.id.tv_remain_count);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRealWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRealWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_withdraw, parent, false);
    // Adding the view by hand happens only when attachToParent is true, which needs a non-null
    // parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemRealWithdrawBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new ItemRealWithdrawBinding((android.widget.LinearLayout) rootView);
  }
}

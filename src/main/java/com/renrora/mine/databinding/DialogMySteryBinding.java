/*
 * Binds the mystery dialog's FrameLayout root and its two included panels, the task panel and the
 * no-reward panel. Each panel is wrapped in its own binding class. The inflate methods inflate the
 * layout and pass the root to bind, which builds the object.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout dialog_my_stery that have ids. */
public final class DialogMySteryBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final IncludeMysteryTaskBinding mainContainer;

  public final IncludeMysteryNoRewardBinding noReward;

  private DialogMySteryBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Each include is found by its id and bound by its own class, so that view must be the
    // LinearLayout that binding casts to.
    mainContainer = IncludeMysteryTaskBinding.bind(rootView.findViewById(R.id.main_container));
    noReward = IncludeMysteryNoRewardBinding.bind(rootView.findViewById(R.id.no_reward));
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogMySteryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMySteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_stery, parent, false);
    // The view is added to the parent only when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogMySteryBinding bind(View rootView) {
    // The root must be a FrameLayout, or the cast throws.
    return new DialogMySteryBinding((android.widget.FrameLayout) rootView);
  }
}

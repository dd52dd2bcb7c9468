/*
 * Holds the no-reward panel's LinearLayout root, its message text and its button text, all found
 * by id once when bound. DialogMySteryBinding reaches this class through bind on its included
 * no_reward view, and the inflate methods also end in bind.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout include_mystery_no_reward that have ids. */
public final class IncludeMysteryNoRewardBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView noRewardMessage;

  public final android.widget.TextView noRewardButton;

  private IncludeMysteryNoRewardBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout lacks the id, so the field would then be null.
    noRewardMessage = rootView.findViewById(R.id.no_reward_message);
    noRewardButton = rootView.findViewById(R.id.no_reward_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeMysteryNoRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeMysteryNoRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mystery_no_reward, parent, false);
    // Added to the parent only when attachToParent is true, which needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeMysteryNoRewardBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new IncludeMysteryNoRewardBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds the dialog_guide layout, exposing two PAGView animation views and three AppCompatTextView
 * text views as non-null fields. inflate builds the layout and delegates to bind. bind finds each
 * child by id in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renrora.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrora.guide.R;

import org.libpag.PAGView;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView centerReward;

  @NonNull
  public final PAGView centerRewardStep2;

  @NonNull
  public final AppCompatTextView tip1;

  @NonNull
  public final AppCompatTextView tip2;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView centerReward,
      @NonNull PAGView centerRewardStep2, @NonNull AppCompatTextView tip1,
      @NonNull AppCompatTextView tip2, @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.centerReward = centerReward;
    this.centerRewardStep2 = centerRewardStep2;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent while returning
    // the root rather than the parent. Any attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block; its id is then reported below.
    int id;
    missingId: {
      // The check order decides which id is reported when more than one view is absent;
      // center_reward is checked first.
      id = R.id.center_reward;
      PAGView centerReward = ViewBindings.findChildViewById(rootView, id);
      if (centerReward == null) {
        break missingId;
      }

      id = R.id.center_reward_step_2;
      PAGView centerRewardStep2 = ViewBindings.findChildViewById(rootView, id);
      if (centerRewardStep2 == null) {
        break missingId;
      }

      id = R.id.tip_1;
      AppCompatTextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      AppCompatTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogGuideBinding((ConstraintLayout) rootView, centerReward, centerRewardStep2,
          tip1, tip2, tvCountDown);
    }
    // Converts the id held at the failing step into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

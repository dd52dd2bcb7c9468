/*
 * Binds the dialog_lucky_draw_new layout, exposing its views as non-null typed fields. These are
 * two image views, three ConstraintLayout rows, eight GradientConstraintLayout reward cells, a
 * GradientConstraintLayout button, and the included top money section as a nested
 * IncludeTopMoneyBinding. inflate builds the layout and hands the root to bind. bind fetches each
 * view by id in a fixed order and constructs the binding only after all fifteen lookups succeed.
 * The first failed lookup ends the search and raises a NullPointerException carrying that view's
 * resource name.
 */
package com.renrora.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrora.lucky.R;
import com.utils.library.databinding.IncludeTopMoneyBinding;
import com.utils.library.widget.GradientConstraintLayout;

public final class DialogLuckyDrawNewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts it to ConstraintLayout, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView luckyDrawBorder;

  @NonNull
  public final AppCompatImageView luckyDrawIconTop;

  @NonNull
  public final ConstraintLayout luckyLine1;

  @NonNull
  public final ConstraintLayout luckyLine2;

  @NonNull
  public final ConstraintLayout luckyLine3;

  /**
   * Reward cells are numbered 1 to 4 and 6 to 9, with no luckyReward5 field. Code that maps a
   * position number to a cell must skip 5; for example, the sixth field in order is luckyReward7.
   */
  @NonNull
  public final GradientConstraintLayout luckyReward1;

  @NonNull
  public final GradientConstraintLayout luckyReward2;

  @NonNull
  public final GradientConstraintLayout luckyReward3;

  @NonNull
  public final GradientConstraintLayout luckyReward4;

  @NonNull
  public final GradientConstraintLayout luckyReward6;

  @NonNull
  public final GradientConstraintLayout luckyReward7;

  @NonNull
  public final GradientConstraintLayout luckyReward8;

  @NonNull
  public final GradientConstraintLayout luckyReward9;

  /**
   * Same view class as the reward cells but held separately, so it does not belong to the numbered
   * sequence.
   */
  @NonNull
  public final GradientConstraintLayout luckyRewardBtn;

  /**
   * Wraps the included top money section so its inner views are reachable as typed fields of that
   * binding.
   */
  @NonNull
  public final IncludeTopMoneyBinding topContainer;

  /**
   * Private, so an instance exists only after bind has found every view. That keeps every public
   * field non-null for the life of the object.
   */
  private DialogLuckyDrawNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView luckyDrawBorder, @NonNull AppCompatImageView luckyDrawIconTop,
      @NonNull ConstraintLayout luckyLine1, @NonNull ConstraintLayout luckyLine2,
      @NonNull ConstraintLayout luckyLine3, @NonNull GradientConstraintLayout luckyReward1,
      @NonNull GradientConstraintLayout luckyReward2,
      @NonNull GradientConstraintLayout luckyReward3,
      @NonNull GradientConstraintLayout luckyReward4,
      @NonNull GradientConstraintLayout luckyReward6,
      @NonNull GradientConstraintLayout luckyReward7,
      @NonNull GradientConstraintLayout luckyReward8,
      @NonNull GradientConstraintLayout luckyReward9,
      @NonNull GradientConstraintLayout luckyRewardBtn,
      @NonNull IncludeTopMoneyBinding topContainer) {
    this.rootView = rootView;
    this.luckyDrawBorder = luckyDrawBorder;
    this.luckyDrawIconTop = luckyDrawIconTop;
    this.luckyLine1 = luckyLine1;
    this.luckyLine2 = luckyLine2;
    this.luckyLine3 = luckyLine3;
    this.luckyReward1 = luckyReward1;
    this.luckyReward2 = luckyReward2;
    this.luckyReward3 = luckyReward3;
    this.luckyReward4 = luckyReward4;
    this.luckyReward6 = luckyReward6;
    this.luckyReward7 = luckyReward7;
    this.luckyReward8 = luckyReward8;
    this.luckyReward9 = luckyReward9;
    this.luckyRewardBtn = luckyRewardBtn;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; false keeps the returned view as the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_new, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent set makes addView
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawNewBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block; its id is then reported below.
    int id;
    missingId: {
      // Views are checked in this order, so the reported id is always the earliest missing one in
      // this sequence.
      id = R.id.lucky_draw_border;
      AppCompatImageView luckyDrawBorder = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawBorder == null) {
        break missingId;
      }

      id = R.id.lucky_draw_icon_top;
      AppCompatImageView luckyDrawIconTop = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawIconTop == null) {
        break missingId;
      }

      id = R.id.lucky_line_1;
      ConstraintLayout luckyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (luckyLine1 == null) {
        break missingId;
      }

      id = R.id.lucky_line_2;
      ConstraintLayout luckyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyLine2 == null) {
        break missingId;
      }

      id = R.id.lucky_line_3;
      ConstraintLayout luckyLine3 = ViewBindings.findChildViewById(rootView, id);
      if (luckyLine3 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_1;
      GradientConstraintLayout luckyReward1 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward1 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_2;
      GradientConstraintLayout luckyReward2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward2 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_3;
      GradientConstraintLayout luckyReward3 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward3 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_4;
      GradientConstraintLayout luckyReward4 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward4 == null) {
        break missingId;
      }

      // The check after lucky_reward_4 is lucky_reward_6, matching the field set.
      id = R.id.lucky_reward_6;
      GradientConstraintLayout luckyReward6 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward6 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_7;
      GradientConstraintLayout luckyReward7 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward7 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_8;
      GradientConstraintLayout luckyReward8 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward8 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_9;
      GradientConstraintLayout luckyReward9 = ViewBindings.findChildViewById(rootView, id);
      if (luckyReward9 == null) {
        break missingId;
      }

      id = R.id.lucky_reward_btn;
      GradientConstraintLayout luckyRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyRewardBtn == null) {
        break missingId;
      }

      // The included section is located as a generic View first, because its binding is created
      // from that view below.
      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      IncludeTopMoneyBinding binding_topContainer = IncludeTopMoneyBinding.bind(topContainer);

      // Arguments must follow the constructor's parameter order exactly. Many share the
      // GradientConstraintLayout type, so swapping two of them would still compile but bind the
      // wrong views to those fields.
      return new DialogLuckyDrawNewBinding((ConstraintLayout) rootView, luckyDrawBorder,
          luckyDrawIconTop, luckyLine1, luckyLine2, luckyLine3, luckyReward1, luckyReward2,
          luckyReward3, luckyReward4, luckyReward6, luckyReward7, luckyReward8, luckyReward9,
          luckyRewardBtn, binding_topContainer);
    }
    // Uses the id saved by the failing step, so the message names that exact view, for example
    // lucky_line_2 if only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

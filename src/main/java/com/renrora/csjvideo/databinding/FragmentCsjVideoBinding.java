/*
 * Holds typed, non-null references to the views of the fragment_csj_video layout so callers can
 * reach them without repeated id lookups. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already inflated. bind looks up each
 * required child id in a fixed order and wraps the top_container view in an
 * IncludeTopMoneyBinding. Only when every lookup succeeds does it call the private constructor, so
 * a returned binding never has an unset field. If a lookup fails, bind throws a
 * NullPointerException naming the missing id.
 */
package com.renrora.csjvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrora.csjvideo.NOTouchList;
import com.renrora.csjvideo.R;
import com.utils.library.databinding.IncludeTopMoneyBinding;
import com.utils.library.widget.CircleCountDownView;
import com.utils.library.widget.GradientTextView;
import com.utils.library.widget.TextImageView;

public final class FragmentCsjVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleCountDownView countDownView;

  @NonNull
  public final RelativeLayout fadsLayout;

  @NonNull
  public final ImageView imgPiggy;

  @NonNull
  public final AppCompatImageView ivFu;

  @NonNull
  public final NOTouchList laneList;

  @NonNull
  public final ConstraintLayout layoutCashBank;

  @NonNull
  public final TextImageView textCashBank;

  /**
   * A nested binding for the included top money section rather than a plain View; callers reach
   * that section's views through it.
   */
  @NonNull
  public final IncludeTopMoneyBinding topContainer;

  @NonNull
  public final GradientTextView txtCash3;

  private FragmentCsjVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleCountDownView countDownView, @NonNull RelativeLayout fadsLayout,
      @NonNull ImageView imgPiggy, @NonNull AppCompatImageView ivFu, @NonNull NOTouchList laneList,
      @NonNull ConstraintLayout layoutCashBank, @NonNull TextImageView textCashBank,
      @NonNull IncludeTopMoneyBinding topContainer, @NonNull GradientTextView txtCash3) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.fadsLayout = fadsLayout;
    this.imgPiggy = imgPiggy;
    this.ivFu = ivFu;
    this.laneList = laneList;
    this.layoutCashBank = layoutCashBank;
    this.textCashBank = textCashBank;
    this.topContainer = topContainer;
    this.txtCash3 = txtCash3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsjVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsjVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the layout root itself rather than the parent, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_csj_video, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsjVideoBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block; its id is then reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // in the sequence: count_down_view before fads_layout, and so on.
      id = R.id.count_down_view;
      CircleCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.fads_layout;
      RelativeLayout fadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadsLayout == null) {
        break missingId;
      }

      id = R.id.img_piggy;
      ImageView imgPiggy = ViewBindings.findChildViewById(rootView, id);
      if (imgPiggy == null) {
        break missingId;
      }

      id = R.id.iv_fu;
      AppCompatImageView ivFu = ViewBindings.findChildViewById(rootView, id);
      if (ivFu == null) {
        break missingId;
      }

      id = R.id.lane_list;
      NOTouchList laneList = ViewBindings.findChildViewById(rootView, id);
      if (laneList == null) {
        break missingId;
      }

      id = R.id.layout_cash_bank;
      ConstraintLayout layoutCashBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashBank == null) {
        break missingId;
      }

      id = R.id.text_cash_bank;
      TextImageView textCashBank = ViewBindings.findChildViewById(rootView, id);
      if (textCashBank == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped, so the field exposes its
      // inner views instead of the container.
      IncludeTopMoneyBinding binding_topContainer = IncludeTopMoneyBinding.bind(topContainer);

      id = R.id.txt_cash_3;
      GradientTextView txtCash3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCash3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FragmentCsjVideoBinding((FrameLayout) rootView, countDownView, fadsLayout, imgPiggy,
          ivFu, laneList, layoutCashBank, textCashBank, binding_topContainer, txtCash3);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

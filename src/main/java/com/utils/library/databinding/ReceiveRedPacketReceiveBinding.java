/*
 * Binds the receive_red_packet_receive layout and exposes eleven required child views, several of
 * them gradient widgets from the library's widget package. inflate creates the view and passes it
 * to bind. bind looks up every child, throws on the first one missing, and only then calls the
 * private constructor. Each field is therefore set exactly once from a successful lookup and can
 * be read without null checks.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.utils.library.R;
import com.utils.library.widget.GradientConstraintLayout;
import com.utils.library.widget.GradientTextView;

public final class ReceiveRedPacketReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView btnGet;

  @NonNull
  public final GradientTextView btnGetNow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llGold;

  /**
   * This view uses the id name main_content, which the packet binding also uses for a plain
   * ConstraintLayout; here it is typed GradientConstraintLayout. Each binding searches only under
   * its own root, so when both layouts sit in the parent binding the two lookups do not collide.
   */
  @NonNull
  public final GradientConstraintLayout mainContent;

  @NonNull
  public final AppCompatTextView tvDoubleCash;

  @NonNull
  public final AppCompatTextView tvDoubleGold;

  @NonNull
  public final TextView txtGiveUp;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleT;

  private ReceiveRedPacketReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView btnGet, @NonNull GradientTextView btnGetNow,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llGold, @NonNull GradientConstraintLayout mainContent,
      @NonNull AppCompatTextView tvDoubleCash, @NonNull AppCompatTextView tvDoubleGold,
      @NonNull TextView txtGiveUp, @NonNull TextView txtTitle, @NonNull TextView txtTitleT) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnGetNow = btnGetNow;
    this.ivClose = ivClose;
    this.llCash = llCash;
    this.llGold = llGold;
    this.mainContent = mainContent;
    this.tvDoubleCash = tvDoubleCash;
    this.tvDoubleGold = tvDoubleGold;
    this.txtGiveUp = txtGiveUp;
    this.txtTitle = txtTitle;
    this.txtTitleT = txtTitleT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below, so a caller passing true for attachToParent
    // must also supply a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.receive_red_packet_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRedPacketReceiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order, which is alphabetical by id. A layout missing both
    // tv_double_cash and txt_title reports only tv_double_cash, because the first break ends the
    // block.
    missingId: {
      id = R.id.btn_get;
      GradientTextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_get_now;
      GradientTextView btnGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.main_content;
      GradientConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_double_cash;
      AppCompatTextView tvDoubleCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleCash == null) {
        break missingId;
      }

      id = R.id.tv_double_gold;
      AppCompatTextView tvDoubleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleGold == null) {
        break missingId;
      }

      id = R.id.txt_give_up;
      TextView txtGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (txtGiveUp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_t;
      TextView txtTitleT = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleT == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // every child was found.
      return new ReceiveRedPacketReceiveBinding((ConstraintLayout) rootView, btnGet, btnGetNow, ivClose,
          llCash, llGold, mainContent, tvDoubleCash, tvDoubleGold, txtGiveUp, txtTitle, txtTitleT);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the package
    // and id name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

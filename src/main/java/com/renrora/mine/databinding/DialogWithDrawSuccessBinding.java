/*
 * Holds typed references to the three required child views of the dialog_with_draw_success layout,
 * plus its ConstraintLayout root. Callers either call inflate, which then delegates to bind, or
 * call bind on a view they already have. bind looks up each child by id and then builds the
 * instance through the private constructor, or throws if any child is absent.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrora.mine.R;
import com.utils.library.widget.GradientTextView;

public final class DialogWithDrawSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView btnContinue;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvWithDrawNum;

  private DialogWithDrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView btnContinue, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvWithDrawNum) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.tvWithDrawNum = tvWithDrawNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so that it returns the layout's own root
    // rather than the parent. Attaching is done separately below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_with_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      GradientTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_with_draw_num;
      AppCompatTextView tvWithDrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogWithDrawSuccessBinding((ConstraintLayout) rootView, btnContinue, ivClose,
          tvWithDrawNum);
    }
    // This line is reached only through a break, so id holds the lookup that failed, e.g. iv_close
    // when btn_continue was found but iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

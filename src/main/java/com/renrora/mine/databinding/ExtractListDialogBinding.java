/*
 * Binds the extract_list_dialog layout by holding typed references to four required descendants
 * and the ConstraintLayout root. inflate builds the view tree and always hands its root to bind.
 * bind looks up each id in turn and either builds the instance through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrora.mine.R;
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout;

public final class ExtractListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View line;

  @NonNull
  public final CRecyclerViewLayout recyclerView;

  @NonNull
  public final TextView txtTitle;

  private ExtractListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull View line, @NonNull CRecyclerViewLayout recyclerView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.line = line;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so that it returns the layout root, not
    // parent. addView below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.extract_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so any view class under that id passes; only its absence
      // can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The id is recyclerview while the field is recyclerView. The view under that id must be a
      // CRecyclerViewLayout, or the assignment throws ClassCastException.
      id = R.id.recyclerview;
      CRecyclerViewLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ExtractListDialogBinding((ConstraintLayout) rootView, imgClose, line, recyclerView,
          txtTitle);
    }
    // id still holds the failed lookup, e.g. line when img_close was found but line was not;
    // getResourceName returns it in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

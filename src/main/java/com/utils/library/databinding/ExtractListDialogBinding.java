/*
 * Binds the list dialog: a title, a close image, a divider and a refreshable CRecyclerViewLayout,
 * the type ExtractItemAdapter is built on. The lookups happen once in the constructor, and callers
 * get the ConstraintLayout root from getRoot.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout extract_list_dialog that have ids. */
public final class ExtractListDialogBinding implements ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final android.widget.TextView txtTitle;

  public final android.widget.ImageView imgClose;

  /**
   * line is typed as a plain View, so it offers only View methods unless cast.
   */
  public final android.view.View line;

  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout recyclerview;

  private ExtractListDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
    txtTitle = rootView.findViewById(R.id.txt_title);
    imgClose = rootView.findViewById(R.id.img_close);
    line = rootView.findViewById(R.id.line);
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExtractListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExtractListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. addView does the attaching, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.extract_list_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ExtractListDialogBinding bind(View rootView) {
    // The root must be the ConstraintLayout, or this throws ClassCastException.
    return new ExtractListDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}

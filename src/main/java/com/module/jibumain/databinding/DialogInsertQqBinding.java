/*
 * Holds the dialog's views that have ids, found once when bind wraps the inflated root. Every
 * inflate path ends in bind, and the fields are final, so they always point into that one root.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout dialog_insert_qq that have ids. */
public final class DialogInsertQqBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.ImageView imgClose;

  public final android.widget.TextView tvGroupNumber;

  public final android.widget.TextView btnCopy;

  private DialogInsertQqBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    imgClose = rootView.findViewById(R.id.img_close);
    tvGroupNumber = rootView.findViewById(R.id.tv_group_number);
    btnCopy = rootView.findViewById(R.id.btn_copy);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogInsertQqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInsertQqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. Attaching happens afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_insert_qq, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogInsertQqBinding bind(View rootView) {
    return new DialogInsertQqBinding((android.widget.FrameLayout) rootView);
  }
}

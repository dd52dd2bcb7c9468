/*
 * Binds a dialog layout with a close image and an action button, both looked up once from the
 * FrameLayout root. The binding only exposes the views; the caller wires up the clicks.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout dialog_tip_sign that have ids. */
public final class DialogTipSignBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.ImageView imgClose;

  public final android.widget.TextView btnAction;

  private DialogTipSignBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    imgClose = rootView.findViewById(R.id.img_close);
    btnAction = rootView.findViewById(R.id.btn_action);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogTipSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTipSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params. The one-argument
    // inflate passes null, so the root then gets no params from a parent.
    View root = inflater.inflate(R.layout.dialog_tip_sign, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogTipSignBinding bind(View rootView) {
    return new DialogTipSignBinding((android.widget.FrameLayout) rootView);
  }
}

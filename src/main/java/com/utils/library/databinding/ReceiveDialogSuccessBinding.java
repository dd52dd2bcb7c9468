/*
 * Wraps the receive_dialog_success layout, the stateSuccess child of ReceiveDialogBinding: one
 * ImageView and three TextViews, found by id when the binding is built. bind casts the root to
 * FrameLayout. inflate adds the root to parent only when attachToParent is true, which needs a
 * non-null parent.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout receive_dialog_success that have ids. */
public final class ReceiveDialogSuccessBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.ImageView close;

  public final android.widget.TextView bigNum;

  public final android.widget.TextView receiveTip;

  public final android.widget.TextView continueVideo;

  private ReceiveDialogSuccessBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once in the constructor and the fields are final, so views swapped in later
    // are not seen.
    close = rootView.findViewById(R.id.close);
    bigNum = rootView.findViewById(R.id.big_num);
    receiveTip = rootView.findViewById(R.id.receive_tip);
    continueVideo = rootView.findViewById(R.id.continue_video);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ReceiveDialogSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveDialogSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_dialog_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ReceiveDialogSuccessBinding bind(View rootView) {
    return new ReceiveDialogSuccessBinding((android.widget.FrameLayout) rootView);
  }
}

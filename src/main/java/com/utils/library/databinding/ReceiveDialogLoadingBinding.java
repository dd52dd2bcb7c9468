/*
 * Wraps the receive_dialog_loading layout, a FrameLayout root with one Lottie animation view. The
 * inflate overloads inflate without attaching, add the root to parent only when asked, and hand it
 * to bind. ReceiveDialogBinding uses the same bind for its stateLoading child.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout receive_dialog_loading that have ids. */
public final class ReceiveDialogLoadingBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final com.airbnb.lottie.LottieAnimationView animationView;

  private ReceiveDialogLoadingBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Null when the layout has no view with id animation_view.
    animationView = rootView.findViewById(R.id.animation_view);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ReceiveDialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveDialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_dialog_loading, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ReceiveDialogLoadingBinding bind(View rootView) {
    return new ReceiveDialogLoadingBinding((android.widget.FrameLayout) rootView);
  }
}

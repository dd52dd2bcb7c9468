/*
 * Gives typed access to the receive_dialog layout, whose FrameLayout root holds four state
 * layouts, each wrapped in its own child binding. inflate always inflates unattached, adds the
 * root to parent when asked, then calls bind. bind casts the root to FrameLayout, and the
 * constructor binds each child from the view with its id, so all four ids must exist or the
 * child's findViewById call fails.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout receive_dialog that have ids. */
public final class ReceiveDialogBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final ReceiveDialogStartBinding stateStart;

  public final ReceiveDialogLoadingBinding stateLoading;

  public final ReceiveDialogSuccessBinding stateSuccess;

  public final ReceiveDialogRedPacketBinding stateGetRedPacket;

  private ReceiveDialogBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    stateStart = ReceiveDialogStartBinding.bind(rootView.findViewById(R.id.state_start));
    stateLoading = ReceiveDialogLoadingBinding.bind(rootView.findViewById(R.id.state_loading));
    stateSuccess = ReceiveDialogSuccessBinding.bind(rootView.findViewById(R.id.state_success));
    stateGetRedPacket = ReceiveDialogRedPacketBinding.bind(rootView.findViewById(R.id.state_get_red_packet));
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ReceiveDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_dialog, parent, false);
    // Inflating against parent without attaching still gives the root the parent's layout params;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ReceiveDialogBinding bind(View rootView) {
    return new ReceiveDialogBinding((android.widget.FrameLayout) rootView);
  }
}

/*
 * Wraps the red-packet-shortage dialog's LinearLayout root. The layout has no other views with
 * ids, so the binding holds only the root.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout dialog_red_packet_shortage that have ids. */
public final class DialogRedPacketShortageBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  private DialogRedPacketShortageBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRedPacketShortageBinding inflate(LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root, as dialogs use it.
    return inflate(inflater, null, false);
  }

  public static DialogRedPacketShortageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent is used only for layout params. Adding the view is
    // left to the next line.
    View root = inflater.inflate(R.layout.dialog_red_packet_shortage, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogRedPacketShortageBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new DialogRedPacketShortageBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Wraps the receive_dialog_red_packet layout, a FrameLayout root with four text views, and serves
 * as the stateGetRedPacket child of ReceiveDialogBinding. inflate inflates without attaching, adds
 * the root to parent only when attachToParent is set, and passes it to bind. bind casts the root
 * to FrameLayout, so a root of any other type throws ClassCastException.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout receive_dialog_red_packet that have ids. */
public final class ReceiveDialogRedPacketBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.TextView tvMoney;

  public final android.widget.TextView tvUnit;

  public final android.widget.TextView tvTotalRed;

  public final android.widget.TextView btnGet;

  private ReceiveDialogRedPacketBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    tvMoney = rootView.findViewById(R.id.tv_money);
    tvUnit = rootView.findViewById(R.id.tv_unit);
    tvTotalRed = rootView.findViewById(R.id.tv_total_red);
    // btnGet is looked up as a TextView, so the view with id btn_get must be a TextView or a
    // subclass such as Button.
    btnGet = rootView.findViewById(R.id.btn_get);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ReceiveDialogRedPacketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveDialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_dialog_red_packet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ReceiveDialogRedPacketBinding bind(View rootView) {
    return new ReceiveDialogRedPacketBinding((android.widget.FrameLayout) rootView);
  }
}

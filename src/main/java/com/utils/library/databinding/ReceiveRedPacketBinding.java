/*
 * Wraps the inflated receive_red_packet layout: its root ConstraintLayout, a RelativeLayout found
 * by fads_layout, and two nested bindings built from the state_packet and state_receive child
 * views. Callers either use inflate, which hands the new view to bind, or pass an existing view
 * straight to bind. bind resolves the children in a fixed order and stops at the first missing one
 * with a NullPointerException that names its resource.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.utils.library.R;

public final class ReceiveRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fadsLayout;

  @NonNull
  public final ReceiveRedPacketPacketBinding statePacket;

  @NonNull
  public final ReceiveRedPacketReceiveBinding stateReceive;

  private ReceiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fadsLayout, @NonNull ReceiveRedPacketPacketBinding statePacket,
      @NonNull ReceiveRedPacketReceiveBinding stateReceive) {
    this.rootView = rootView;
    this.fadsLayout = fadsLayout;
    this.statePacket = statePacket;
    this.stateReceive = stateReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does that, so passing true for
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.receive_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fads_layout;
      RelativeLayout fadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadsLayout == null) {
        break missingId;
      }

      id = R.id.state_packet;
      View statePacket = ViewBindings.findChildViewById(rootView, id);
      if (statePacket == null) {
        break missingId;
      }
      // The nested bind searches only inside the state_packet view, so ids such as main_content
      // are resolved within that subtree. If one of its views is missing, it throws its own
      // exception instead of reaching the label below.
      ReceiveRedPacketPacketBinding binding_statePacket = ReceiveRedPacketPacketBinding.bind(statePacket);

      id = R.id.state_receive;
      View stateReceive = ViewBindings.findChildViewById(rootView, id);
      if (stateReceive == null) {
        break missingId;
      }
      ReceiveRedPacketReceiveBinding binding_stateReceive = ReceiveRedPacketReceiveBinding.bind(stateReceive);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ReceiveRedPacketBinding((ConstraintLayout) rootView, fadsLayout, binding_statePacket,
          binding_stateReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for the receive_red_packet_packet layout: its ConstraintLayout root, an
 * inner ConstraintLayout, a close image and a PAGView from the libpag library. It can be created
 * on its own through inflate, or from an already inflated child view through bind, as the
 * enclosing red-packet binding does. bind checks main_content, package_close and pagView in that
 * order and throws on the first one that is absent.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.utils.library.R;

import org.libpag.PAGView;

public final class ReceiveRedPacketPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatImageView packageClose;

  @NonNull
  public final PAGView pagView;

  private ReceiveRedPacketPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView packageClose,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.packageClose = packageClose;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRedPacketPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRedPacketPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // but leaves attaching to the code below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.receive_red_packet_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRedPacketPacketBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.package_close;
      AppCompatImageView packageClose = ViewBindings.findChildViewById(rootView, id);
      if (packageClose == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new ReceiveRedPacketPacketBinding((ConstraintLayout) rootView, mainContent, packageClose,
          pagView);
    }
    // This line is reached only by a break, so id still holds the first id whose lookup returned
    // null. For example, if package_close is absent, the message names package_close and pagView
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

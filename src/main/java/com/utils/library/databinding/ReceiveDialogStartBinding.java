/*
 * Wraps the receive_dialog_start layout, a FrameLayout root holding imgClose, tvMoney and btnGet,
 * and serves as ReceiveDialogBinding's stateStart. The constructor looks the three views up once,
 * and a missing id leaves its field null. inflate never attaches during inflation; it adds the
 * root to parent itself when asked, then binds it.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout receive_dialog_start that have ids. */
public final class ReceiveDialogStartBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.ImageView imgClose;

  public final android.widget.TextView tvMoney;

  public final android.widget.TextView btnGet;

  private ReceiveDialogStartBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    imgClose = rootView.findViewById(R.id.img_close);
    tvMoney = rootView.findViewById(R.id.tv_money);
    btnGet = rootView.findViewById(R.id.btn_get);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ReceiveDialogStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveDialogStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_dialog_start, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ReceiveDialogStartBinding bind(View rootView) {
    return new ReceiveDialogStartBinding((android.widget.FrameLayout) rootView);
  }
}

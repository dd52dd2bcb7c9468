/*
 * Looks up the icon view of item_envelop_group once, at construction. inflate never attaches
 * during inflation but adds the root itself, so bind always receives the layout's root.
 */
package com.inland.envelop_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.inland.envelop_group.R;

/** The views of layout item_envelop_group that have ids. */
public final class ItemEnvelopGroupBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.ImageView icon;

  private ItemEnvelopGroupBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null if the root holds no view with the id icon.
    icon = rootView.findViewById(R.id.icon);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ItemEnvelopGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEnvelopGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_envelop_group, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemEnvelopGroupBinding bind(View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ItemEnvelopGroupBinding((android.widget.FrameLayout) rootView);
  }
}

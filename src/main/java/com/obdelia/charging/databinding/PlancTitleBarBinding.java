/*
 * Binds the planc_title_bar layout: a RelativeLayout root with a back image and a title text.
 * PlancSoundActivityBinding reaches it through bind on an included view; inflate serves callers
 * that build the bar alone.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_title_bar that have ids. */
public final class PlancTitleBarBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  public final android.widget.ImageView backButton;

  public final android.widget.TextView titleText;

  private PlancTitleBarBinding(android.widget.RelativeLayout rootView) {
    this.rootView = rootView;
    backButton = rootView.findViewById(R.id.back_button);
    titleText = rootView.findViewById(R.id.title_text);
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static PlancTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The bar is inflated detached so it still gets the parent's layout params, and is added only
    // when asked.
    View root = inflater.inflate(R.layout.planc_title_bar, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancTitleBarBinding bind(View rootView) {
    // bind needs the root to be a RelativeLayout; any other view type throws ClassCastException at
    // the cast.
    return new PlancTitleBarBinding((android.widget.RelativeLayout) rootView);
  }
}

/*
 * Binds a screen with a back button, a title and a WebView, looked up once in the constructor from
 * the root that bind receives. Callers either inflate it or bind a root they already have.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout activity_planc_webview that have ids. */
public final class ActivityPlancWebviewBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.ImageView backButton;

  public final android.widget.TextView titleText;

  /**
   * Typed as android.webkit.WebView, so the view under web_view must be one, or the assignment
   * throws ClassCastException.
   */
  public final android.webkit.WebView webView;

  private ActivityPlancWebviewBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    backButton = rootView.findViewById(R.id.back_button);
    titleText = rootView.findViewById(R.id.title_text);
    webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlancWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlancWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets this layout's root; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_planc_webview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityPlancWebviewBinding bind(View rootView) {
    return new ActivityPlancWebviewBinding((android.widget.LinearLayout) rootView);
  }
}

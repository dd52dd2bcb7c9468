/*
 * Binds the web view page layout: a LinearLayout root holding webView, which is looked up once
 * when the binding is made. The inflate methods and bind all reach the private constructor through
 * bind.
 */
package com.utils.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

/** The views of layout activity_cb_web_view that have ids. */
public final class ActivityCbWebViewBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.webkit.WebView webView;

  private ActivityCbWebViewBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCbWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCbWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so its layout params come from parent while addView
    // decides placement. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_cb_web_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityCbWebViewBinding bind(View rootView) {
    return new ActivityCbWebViewBinding((android.widget.LinearLayout) rootView);
  }
}

package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_question_item that have ids, under the short names its callers use. */
public final class PlancQuestionItemBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView c;

  public final android.widget.TextView b;

  private PlancQuestionItemBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    c = rootView.findViewById(R.id.tv_title);
    b = rootView.findViewById(R.id.tv_content);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancQuestionItemBinding inflate(LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  public static PlancQuestionItemBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_question_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancQuestionItemBinding bind(View rootView) {
    return new PlancQuestionItemBinding((android.widget.LinearLayout) rootView);
  }
}

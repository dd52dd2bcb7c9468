package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_activity_question_detail that have ids, under the short names its callers use. */
public final class PlancActivityQuestionDetailBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView b;

  public final android.widget.TextView c;

  public final android.widget.TextView d;

  public final android.widget.TextView e;

  public final androidx.recyclerview.widget.RecyclerView f;

  private PlancActivityQuestionDetailBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    b = rootView.findViewById(R.id.category_1);
    c = rootView.findViewById(R.id.category_2);
    d = rootView.findViewById(R.id.category_3);
    e = rootView.findViewById(R.id.category_4);
    f = rootView.findViewById(R.id.recyclerivew);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancActivityQuestionDetailBinding c(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancActivityQuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_activity_question_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancActivityQuestionDetailBinding bind(View rootView) {
    return new PlancActivityQuestionDetailBinding((android.widget.LinearLayout) rootView);
  }
}

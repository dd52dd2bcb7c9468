/*
 * Binds a question detail screen with four category texts and a RecyclerView, found once in the
 * constructor under the root that bind receives.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_activity_question_detail that have ids. */
public final class PlancActivityQuestionDetailBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView category1;

  public final android.widget.TextView category2;

  public final android.widget.TextView category3;

  public final android.widget.TextView category4;

  public final androidx.recyclerview.widget.RecyclerView recyclerivew;

  private PlancActivityQuestionDetailBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // The ids category_1 to category_4 map in order onto category1 to category4.
    category1 = rootView.findViewById(R.id.category_1);
    category2 = rootView.findViewById(R.id.category_2);
    category3 = rootView.findViewById(R.id.category_3);
    category4 = rootView.findViewById(R.id.category_4);
    recyclerivew = rootView.findViewById(R.id.recyclerivew);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancActivityQuestionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancActivityQuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this root, not the parent. With attachToParent
    // true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.planc_activity_question_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancActivityQuestionDetailBinding bind(View rootView) {
    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new PlancActivityQuestionDetailBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Binds the planc_question_item layout, a LinearLayout row with a title and a content text view.
 * Both inflate overloads end in bind, which does the lookups once, so later access needs no
 * findViewById.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_question_item that have ids. */
public final class PlancQuestionItemBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvContent;

  /**
   * An id absent from the layout leaves its field null.
   */
  private PlancQuestionItemBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvContent = rootView.findViewById(R.id.tv_content);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancQuestionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so the parent's
    // layout params still apply.
    View root = inflater.inflate(R.layout.planc_question_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancQuestionItemBinding bind(View rootView) {
    return new PlancQuestionItemBinding((android.widget.LinearLayout) rootView);
  }
}

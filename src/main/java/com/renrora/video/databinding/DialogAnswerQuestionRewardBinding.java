/*
 * Holds the answer-reward dialog's LinearLayout root and its cash and points texts, found by id
 * once when bound. Its R class is com.tornebex.cd.R, so the layout and ids must exist in that
 * package's resources. Both inflate methods end in bind.
 */
package com.renrora.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout dialog_answer_question_reward that have ids. */
public final class DialogAnswerQuestionRewardBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvCash;

  public final android.widget.TextView tvPoints;

  private DialogAnswerQuestionRewardBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    tvCash = rootView.findViewById(R.id.tv_cash);
    // findViewById gives null if the id is missing from the layout.
    tvPoints = rootView.findViewById(R.id.tv_points);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAnswerQuestionRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAnswerQuestionRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_question_reward, parent, false);
    // Attaches only when asked, and then the parent must not be null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogAnswerQuestionRewardBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new DialogAnswerQuestionRewardBinding((android.widget.LinearLayout) rootView);
  }
}

/*
 * Holds the mystery task panel's views: a close button, a cash text, an answer count text, a
 * LineProgress bar, three tip texts and an action button. All are looked up by id once in the
 * constructor. DialogMySteryBinding builds this binding through bind on its included
 * main_container view, and the inflate methods reach the same constructor through bind.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

/** The views of layout include_mystery_task that have ids. */
public final class IncludeMysteryTaskBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView closeButton;

  public final android.widget.TextView cashText;

  public final android.widget.TextView answerText;

  /**
   * A custom view from the utils library, so its id in the layout must be on a LineProgress.
   */
  public final com.utils.library.widget.LineProgress progressView;

  public final android.widget.TextView tipOne;

  public final android.widget.TextView tipTwo;

  public final android.widget.TextView tipThree;

  public final android.widget.TextView actionButton;

  private IncludeMysteryTaskBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    closeButton = rootView.findViewById(R.id.close_button);
    cashText = rootView.findViewById(R.id.cash_text);
    answerText = rootView.findViewById(R.id.answer_text);
    // The assignment compiles against any view type, but a different view here would fail at run
    // time with ClassCastException.
    progressView = rootView.findViewById(R.id.progress_view);
    tipOne = rootView.findViewById(R.id.tip_one);
    tipTwo = rootView.findViewById(R.id.tip_two);
    tipThree = rootView.findViewById(R.id.tip_three);
    actionButton = rootView.findViewById(R.id.action_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeMysteryTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeMysteryTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mystery_task, parent, false);
    // Attaches by hand only when asked, which needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeMysteryTaskBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new IncludeMysteryTaskBinding((android.widget.LinearLayout) rootView);
  }
}

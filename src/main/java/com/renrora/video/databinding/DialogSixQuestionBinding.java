/*
 * Holds the six-question dialog's LinearLayout root, close button, RelativeLayout ad container and
 * play button. All are found once by id in the constructor. It uses com.tornebex.cd.R for its
 * layout and ids. The inflate methods inflate detached and pass the root to bind.
 */
package com.renrora.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout dialog_six_question that have ids. */
public final class DialogSixQuestionBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView closeButton;

  /**
   * Its id in the layout must be on a RelativeLayout, or the assignment fails at run time.
   */
  public final android.widget.RelativeLayout adContainer;

  public final android.widget.TextView playButton;

  private DialogSixQuestionBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    closeButton = rootView.findViewById(R.id.close_button);
    adContainer = rootView.findViewById(R.id.ad_container);
    playButton = rootView.findViewById(R.id.play_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSixQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSixQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_six_question, parent, false);
    // Added by hand only when attachToParent is true, which needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogSixQuestionBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new DialogSixQuestionBinding((android.widget.LinearLayout) rootView);
  }
}

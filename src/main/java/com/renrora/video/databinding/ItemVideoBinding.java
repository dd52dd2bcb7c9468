/*
 * Inflates the video list item and binds its player, question panel and two answer options once,
 * in the constructor, so an adapter reads fields instead of searching the view tree on every bind.
 * Every factory method ends in bind, which casts the root to FrameLayout.
 */
package com.renrora.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout item_video that have ids. */
public final class ItemVideoBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final com.renrora.video.view.JzvdStdPlayer jzVideo;

  public final android.widget.LinearLayout questionLayout;

  public final android.widget.TextView tvQuestion;

  public final android.widget.TextView tvOptionA;

  public final android.widget.TextView tvOptionB;

  private ItemVideoBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    jzVideo = rootView.findViewById(R.id.jz_video);
    questionLayout = rootView.findViewById(R.id.question_layout);
    tvQuestion = rootView.findViewById(R.id.tv_question);
    tvOptionA = rootView.findViewById(R.id.tv_option_a);
    tvOptionB = rootView.findViewById(R.id.tv_option_b);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes get its layout params. Attaching
    // happens on the next line, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemVideoBinding bind(View rootView) {
    return new ItemVideoBinding((android.widget.FrameLayout) rootView);
  }
}

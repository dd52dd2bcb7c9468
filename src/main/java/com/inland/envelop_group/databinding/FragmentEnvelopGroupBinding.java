/*
 * Looks up the ids of fragment_envelop_group once, at construction, so later access needs no
 * lookup. inflate never attaches during inflation but adds the root itself, so bind wraps the
 * layout's own root.
 */
package com.inland.envelop_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.inland.envelop_group.R;

/** The views of layout fragment_envelop_group that have ids. */
public final class FragmentEnvelopGroupBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final com.utils.library.databinding.IncludeTopMoneyBinding topContainer;

  public final android.widget.LinearLayout noticeBar;

  public final android.widget.ImageView imgNotice;

  public final android.widget.TextView txtNotice;

  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout envelopList;

  private FragmentEnvelopGroupBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // The included layout gets its own binding, bound to the view with the id top_container.
    topContainer = com.utils.library.databinding.IncludeTopMoneyBinding.bind(rootView.findViewById(R.id.top_container));
    noticeBar = rootView.findViewById(R.id.notice_bar);
    imgNotice = rootView.findViewById(R.id.img_notice);
    txtNotice = rootView.findViewById(R.id.txt_notice);
    envelopList = rootView.findViewById(R.id.envelop_list);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEnvelopGroupBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static FragmentEnvelopGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply layout params, while bind still receives
    // the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_envelop_group, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentEnvelopGroupBinding bind(View rootView) {
    // The layout's root must be a LinearLayout; any other view makes this cast throw
    // ClassCastException.
    return new FragmentEnvelopGroupBinding((android.widget.LinearLayout) rootView);
  }
}

package com.inland.envelop_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.inland.envelop_group.R;

/**
 * The views of layout fragment_envelop_group that have ids, under the short names its callers use:
 * b the notice image, c the notice bar, d the envelope list, e the balance bar, f the notice text;
 * c(inflater) inflates it.
 */
public final class FragmentEnvelopGroupBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final com.utils.library.databinding.IncludeTopMoneyBinding e;

  public final android.widget.LinearLayout c;

  public final android.widget.ImageView b;

  public final android.widget.TextView f;

  public final com.utils.library.refresh.recyclerview.CRecyclerViewLayout d;

  private FragmentEnvelopGroupBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    e = com.utils.library.databinding.IncludeTopMoneyBinding.bind(rootView.findViewById(R.id.top_container));
    c = rootView.findViewById(R.id.notice_bar);
    b = rootView.findViewById(R.id.img_notice);
    f = rootView.findViewById(R.id.txt_notice);
    d = rootView.findViewById(R.id.envelop_list);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEnvelopGroupBinding c(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnvelopGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_envelop_group, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentEnvelopGroupBinding bind(View rootView) {
    return new FragmentEnvelopGroupBinding((android.widget.LinearLayout) rootView);
  }
}

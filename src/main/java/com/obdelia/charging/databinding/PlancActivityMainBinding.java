/*
 * Binds the main screen: a container, a ViewPager2 and a BottomNavigationView, all found in the
 * constructor from the LinearLayout root passed to bind. Each inflate path goes through bind.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_activity_main that have ids. */
public final class PlancActivityMainBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.LinearLayout container;

  public final androidx.viewpager2.widget.ViewPager2 mainViewPager;

  public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

  private PlancActivityMainBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    container = rootView.findViewById(R.id.container);
    mainViewPager = rootView.findViewById(R.id.main_view_pager);
    navView = rootView.findViewById(R.id.nav_view);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancActivityMainBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, as there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  public static PlancActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planc_activity_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancActivityMainBinding bind(View rootView) {
    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new PlancActivityMainBinding((android.widget.LinearLayout) rootView);
  }
}

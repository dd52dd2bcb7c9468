/*
 * Binds a search-and-list page: a search field and button, five filter or sort texts, a loading
 * text, the RecyclerView and a no-data block with its own texts. All twelve views are looked up
 * once, in the constructor, from the root passed to bind.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_fragment_location that have ids. */
public final class PlancFragmentLocationBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.EditText editSearch;

  /**
   * Named like an image but typed TextView, so the layout must declare a TextView or a subclass
   * for img_search. img_nodata below follows the same rule.
   */
  public final android.widget.TextView imgSearch;

  public final android.widget.TextView txtAll;

  public final android.widget.TextView txtQi;

  public final android.widget.TextView txtDian;

  public final android.widget.TextView txtYou;

  public final android.widget.TextView txtSort;

  public final android.widget.TextView txtLoading;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final android.widget.LinearLayout layoutNodata;

  /**
   * Looked up from rootView, not from layoutNodata, so this view is found anywhere under the root.
   */
  public final android.widget.TextView imgNodata;

  public final android.widget.TextView btnLocation;

  private PlancFragmentLocationBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    editSearch = rootView.findViewById(R.id.edit_search);
    imgSearch = rootView.findViewById(R.id.img_search);
    txtAll = rootView.findViewById(R.id.txt_all);
    txtQi = rootView.findViewById(R.id.txt_qi);
    txtDian = rootView.findViewById(R.id.txt_dian);
    txtYou = rootView.findViewById(R.id.txt_you);
    txtSort = rootView.findViewById(R.id.txt_sort);
    txtLoading = rootView.findViewById(R.id.txt_loading);
    recyclerView = rootView.findViewById(R.id.recycler_view);
    layoutNodata = rootView.findViewById(R.id.layout_nodata);
    imgNodata = rootView.findViewById(R.id.img_nodata);
    btnLocation = rootView.findViewById(R.id.btn_location);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancFragmentLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancFragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.planc_fragment_location, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancFragmentLocationBinding bind(View rootView) {
    return new PlancFragmentLocationBinding((android.widget.LinearLayout) rootView);
  }
}

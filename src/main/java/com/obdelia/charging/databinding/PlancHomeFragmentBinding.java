/*
 * Binds the home page: a level text, a standby time text and seven TextViews used as buttons, from
 * message to the second tab. Each is looked up once in the constructor under the root handed to
 * bind, and bind is the only path to the private constructor.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_home_fragment that have ids. */
public final class PlancHomeFragmentBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView levelText;

  public final android.widget.TextView standbyTimeText;

  /**
   * These buttons are typed TextView, so their ids may sit on a TextView or any subclass such as
   * Button.
   */
  public final android.widget.TextView messageButton;

  public final android.widget.TextView helpButton;

  public final android.widget.TextView faqButton;

  public final android.widget.TextView lifeRecordButton;

  public final android.widget.TextView soundButton;

  public final android.widget.TextView firstTabButton;

  public final android.widget.TextView secondTabButton;

  private PlancHomeFragmentBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    levelText = rootView.findViewById(R.id.level_text);
    standbyTimeText = rootView.findViewById(R.id.standby_time_text);
    messageButton = rootView.findViewById(R.id.message_button);
    helpButton = rootView.findViewById(R.id.help_button);
    faqButton = rootView.findViewById(R.id.faq_button);
    lifeRecordButton = rootView.findViewById(R.id.life_record_button);
    soundButton = rootView.findViewById(R.id.sound_button);
    firstTabButton = rootView.findViewById(R.id.first_tab_button);
    secondTabButton = rootView.findViewById(R.id.second_tab_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancHomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this root for bind. Attaching is done afterwards with addView,
    // on a parent that must not be null.
    View root = inflater.inflate(R.layout.planc_home_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancHomeFragmentBinding bind(View rootView) {
    // Throws ClassCastException when the view is not a LinearLayout.
    return new PlancHomeFragmentBinding((android.widget.LinearLayout) rootView);
  }
}

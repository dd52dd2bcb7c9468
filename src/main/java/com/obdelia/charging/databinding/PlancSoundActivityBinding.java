/*
 * Binds the planc_sound_activity screen: a title bar, plus a play and an apply text view for each
 * of four sounds. The constructor finds each view once. The title bar comes as its own
 * PlancTitleBarBinding, bound from the included view with id toolbar, so its back button and title
 * are reached through toolbar. inflate and bind both end in the private constructor.
 */
package com.obdelia.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornebex.cd.R;

/** The views of layout planc_sound_activity that have ids. */
public final class PlancSoundActivityBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final PlancTitleBarBinding toolbar;

  public final android.widget.TextView playPowerButton;

  public final android.widget.TextView applyPowerButton;

  public final android.widget.TextView playHelloButton;

  public final android.widget.TextView applyHelloButton;

  public final android.widget.TextView playChargeSuccessButton;

  public final android.widget.TextView applyChargeSuccessButton;

  public final android.widget.TextView playFunnyButton;

  public final android.widget.TextView applyFunnyButton;

  private PlancSoundActivityBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // The view with id toolbar must exist and be a RelativeLayout, since PlancTitleBarBinding.bind
    // casts it; the other lookups just leave a field null when an id is absent.
    toolbar = PlancTitleBarBinding.bind(rootView.findViewById(R.id.toolbar));
    playPowerButton = rootView.findViewById(R.id.play_power_button);
    applyPowerButton = rootView.findViewById(R.id.apply_power_button);
    playHelloButton = rootView.findViewById(R.id.play_hello_button);
    applyHelloButton = rootView.findViewById(R.id.apply_hello_button);
    playChargeSuccessButton = rootView.findViewById(R.id.play_charge_success_button);
    applyChargeSuccessButton = rootView.findViewById(R.id.apply_charge_success_button);
    playFunnyButton = rootView.findViewById(R.id.play_funny_button);
    applyFunnyButton = rootView.findViewById(R.id.apply_funny_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PlancSoundActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlancSoundActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and the view is attached afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.planc_sound_activity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PlancSoundActivityBinding bind(View rootView) {
    return new PlancSoundActivityBinding((android.widget.LinearLayout) rootView);
  }
}

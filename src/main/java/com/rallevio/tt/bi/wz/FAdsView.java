/*
 * Installs a touch listener, replacing any earlier one on the view, that sends wz_view with the
 * name and the touch point on each press.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.rallevio.tt.bi.track.AdEvents;

/** Reports where the view named name is touched; the touch still reaches the view. */
public class FAdsView {
    public static void report(Context context, View view, String name) {
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Coordinates are relative to the view and truncated to whole pixels; only the
                // first finger down is reported.
                AdEvents.send("wz_view", "name", name, "x", (int) event.getX(), "y", (int) event.getY());
            }
            return false;
        });
    }
}

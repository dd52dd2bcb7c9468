/*
 * report counts a show before sending, so the first event carries shown 1; put only counts a close
 * and sends nothing.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;

import com.rallevio.tt.bi.track.AdEvents;

/** Counts ads shown and ads closed in this run; a gap means an ad is on screen. */
public class FAdsIMP {
    private static int shown;
    private static int closed;

    public static synchronized void report(Context context) {
        shown++;
        AdEvents.send("wz_imp", "shown", shown, "closed", closed);
    }

    public static synchronized void put() {
        closed++;
    }
}

/*
 * Keeps a click count for each placement; put resets it to zero, and report raises it and sends it
 * as wz_click.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;

import com.rallevio.tt.bi.track.AdEvents;

import java.util.HashMap;
import java.util.Map;

/** Counts the clicks on each placement's ad since it was last shown. */
public class FAdsClick {
    private static final Map<String, Integer> clicks = new HashMap<>();

    public static synchronized void put(String placementId) {
        clicks.put(placementId, 0);
    }

    public static void report(Context context, String placementId) {
        int count;
        // The read and the write share one lock, so concurrent clicks get distinct counts. After
        // put, two reports send 1 then 2; a placement never put starts at 1.
        synchronized (FAdsClick.class) {
            Integer before = clicks.get(placementId);
            count = (before == null ? 0 : before) + 1;
            clicks.put(placementId, count);
        }
        AdEvents.send("wz_click", "placementId", String.valueOf(placementId), "clicks", count);
    }
}

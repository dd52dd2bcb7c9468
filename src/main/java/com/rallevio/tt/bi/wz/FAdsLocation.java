/*
 * Sends an event named by the caller with one key and one string value.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;

import com.rallevio.tt.bi.track.AdEvents;

public class FAdsLocation {
    public static void report(Context context, String event, String key, String value) {
        AdEvents.send(event, key, value);
    }
}

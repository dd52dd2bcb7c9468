/*
 * Builds a JSON object from alternating keys and values and sends it under the event name through
 * Bi.track.
 */
package com.rallevio.tt.bi.track;

import com.mdid.iidentifier.ui.Bi;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one ad event to the analytics SDK: its name and its values by key. */
public final class AdEvents {
    private AdEvents() {
    }

    public static void send(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            // Pairs are taken two at a time and an unpaired last key is dropped: ("a", 1, "b")
            // sends only a.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bi.track(event, params);
    }
}

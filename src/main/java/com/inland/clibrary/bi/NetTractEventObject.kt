/*
 * Three entry points that all end in Bi.track, with an event name and a JSONObject of parameters.
 */
package com.inland.clibrary.bi

import com.mdid.iidentifier.ui.Bi
import org.json.JSONObject

/**
 * The client library's event tracking: every event goes to the analytics SDK as a name and a JSON
 * object of its parameters.
 */
object NetTractEventObject {

    fun tractEventJson(event: String, params: Map<String, String>) {
        Bi.track(event, JSONObject(params))
    }

    /**
     * Differs from tractEventJson only in accepting values of any type.
     */
    fun tractEventMap(event: String, params: Map<String, Any?>) {
        Bi.track(event, JSONObject(params))
    }

    /** A one-value event: its state under the key "state". */
    fun generalTractState(event: String, state: String) {
        // For example, generalTractState("x", "on") sends {"state":"on"} under event "x".
        Bi.track(event, JSONObject().put("state", state))
    }
}

// Stand-in for the analytics SDK's event API (com.mdid.iidentifier.ui.Bi), an outside SDK: every
// event and ad-revenue report is written to the log.
package com.mdid.iidentifier.ui

import android.content.Context
import android.util.Log
import org.json.JSONObject

object Bi {
    private const val TAG = "Bi"

    @JvmStatic
    fun track(event: String, params: JSONObject) {
        Log.i(TAG, "$event $params")
    }

    @JvmStatic
    fun keyEventReport(type: Int, placementId: String, ecpm: Double) {
        Log.i(TAG, "key event $type $placementId ecpm=$ecpm")
    }

    @JvmStatic
    fun keyEventReportNotLimit(context: Context, type: Int) {
        Log.i(TAG, "key event $type")
    }
}

/*
 * Forwards an event name and its parameters unchanged to NetTractEventObject.tractEventMap and
 * returns its result.
 */
package com.utils.library.bi

import com.inland.clibrary.bi.NetTractEventObject

/** The app's event tracking; it goes the client library's way. */
object TractEventObject {
    fun tractEventMap(event: String, params: Map<String, Any?>) = NetTractEventObject.tractEventMap(event, params)
}

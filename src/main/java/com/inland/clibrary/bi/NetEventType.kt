/*
 * Each constant carries, as its value, the name sent with the event.
 */
package com.inland.clibrary.bi

/** Event names of the client library's tracking. */
enum class NetEventType(val value: String) {
    PRIVACY_PAGE("privacy_page")
}

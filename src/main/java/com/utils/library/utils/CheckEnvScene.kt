/*
 * Each constant's value is its name in lower case.
 */
package com.utils.library.utils

/** Where an environment check runs; value names it to the server and the device-id SDK. */
enum class CheckEnvScene(val value: String) {
    ACTIVITY("activity"),
    WITHDRAWAL("withdrawal")
}

/*
 * Reads and writes the device id under one KvStore key; getDid returns "" when none is stored.
 */
package app.brirelor

import android.content.Context

object DeviceIdStore {
fun getDid(): String {
    return KvStore.instance.getString(DEVICE_ID_KEY)
}

fun saveDid(did: String) {
    Logger.error("${DEVICE_ID_KEY}==$did")
    KvStore.instance.putString(DEVICE_ID_KEY, did)
}

private const val DEVICE_ID_KEY = "brirelor_did"

fun initialize(cxt: Context) {
}
}

// Stand-in for the device-id SDK's helper (device.DeviceIdHelper), an outside SDK: it keeps the scene
// it is told and answers with an id made for this run of the app.
package device

import java.util.UUID

object DeviceIdHelper {
    private var scene = ""
    private val runId: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun setScene(scene: String) {
        this.scene = scene
    }

    @JvmStatic
    fun getBdDid(): String = runId
}

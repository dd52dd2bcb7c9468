/*
 * Configures BiSdk with debug mode, app id and the CHANNEL meta value, then calls init() after all
 * settings are applied.
 */
package init

import android.app.Application
import bi.BiSdk
import com.mdid.iidentifier.utils.BiDevice

object SdkInitializer {
    
    fun initSdk(application: Application, isDebug: Boolean = false) {
        BiSdk.Builder(application).apply {
            setDebug(isDebug)
            // Logging stays off even when isDebug is true.
            setLogEnabled(false)
            setAppId("YOUR_APP_ID")
            setChannelConfig("YOUR_CHANNEL_APP_ID", BiDevice.getMetaValue(application, "CHANNEL"), "tt.json")
        }.init()
    }
}

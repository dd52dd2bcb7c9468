// Stand-in for the analytics SDK's entry point (bi.BiSdk), an outside SDK. It keeps what the builder
// is given and logs that it started; events themselves go through com.mdid.iidentifier.ui.Bi.
package bi

import android.app.Application
import android.util.Log

class BiSdk private constructor(builder: Builder) {

    init {
        Log.i("BiSdk", "init app=${builder.appId} channel=${builder.channel} debug=${builder.debug}")
    }

    class Builder(private val application: Application) {
        internal var debug = false
        internal var appId = ""
        internal var channel: String? = null

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setLogEnabled(enabled: Boolean) = this

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setChannelConfig(channelAppId: String, channel: String?, configAsset: String) = apply { this.channel = channel }

        fun init(): BiSdk = BiSdk(this)
    }
}

/*
 * One shared instance that passes createDraw on to the DPSdk factory; each call makes a new
 * widget.
 */
package dpsdk

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/** The app's hold on the content SDK: it makes the draw-video feed. */
class DPSdkHolder private constructor() {

    fun createDraw(params: DPWidgetDrawParams): IDPWidget = DPSdk.factory().createDraw(params)

    companion object {
        private val instance = DPSdkHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}

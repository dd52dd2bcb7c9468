/*
 * Picks the color of the falling items from the tab, then starts the inherited rain.
 */
package com.module.jibumain.widget.redrain

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.utils.library.widget.redrain.TopTwoDirectionBezierRedPacket
import tab.TabType

/** The home tab's rain: red packets or gold coins. */
class BezierRedPacket @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TopTwoDirectionBezierRedPacket(context, attrs) {

    fun start(tab: TabType) {
        // Only TabType.GOLD gets rgb(255, 179, 0); every other tab gets rgb(229, 57, 53).
        packetColor = if (tab == TabType.GOLD) Color.rgb(255, 179, 0) else Color.rgb(229, 57, 53)
        startRain()
    }
}

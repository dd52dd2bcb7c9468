package com.renrora.guide

import com.utils.library.widget.dialogPop.ReceiveRedPacketDialog

class RedPacketDismissCallback : ReceiveRedPacketDialog.ReceiveRedPacketDialogCallback {
    /**
     * The result and animation type are ignored, so nothing runs after the red packet dialog closes.
     */
    override fun onDisMissCallBack(isTakeRedPacket: Boolean, animationType: Int) {
    }

}

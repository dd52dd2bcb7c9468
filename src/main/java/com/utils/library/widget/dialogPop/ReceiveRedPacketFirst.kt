/*
 * A singleton case of the sealed ReceiveRedPacketState.
 */
package com.utils.library.widget.dialogPop

object ReceiveRedPacketFirst: ReceiveRedPacketState() {
}

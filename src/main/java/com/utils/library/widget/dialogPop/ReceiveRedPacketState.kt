/*
 * A sealed base class, whose shown cases are three singleton objects.
 */
package com.utils.library.widget.dialogPop

sealed class ReceiveRedPacketState

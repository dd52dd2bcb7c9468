package com.renrora.csjvideo

/** The draw-video tab closes its red packets without a follow-up, as the guide does. */
typealias ReceiveRedPacketCallback = com.renrora.guide.RedPacketDismissCallback

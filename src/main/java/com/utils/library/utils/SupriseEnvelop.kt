package com.utils.library.utils

import androidx.fragment.app.Fragment
import com.utils.library.delegate.PlayFadsVideoDelegate

/** The surprise envelope: a rewarded video; callback hears whether it was watched through. */
fun Fragment.showSupriseEnvelop(callback: (Boolean) -> Unit) =
    PlayFadsVideoDelegate.INSTANCES.playRewardVideo(activity,
        onRewardedVideoAdClosed = { finished, _, _, _, _ -> callback(finished) })

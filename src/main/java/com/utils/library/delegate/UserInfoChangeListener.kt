/*
 * Receives each balance refresh as a PointsPrivewResponse once registered with
 * UserInfoChangeDelegate.
 */
package com.utils.library.delegate

import com.inland.clibrary.net.model.response.PointsPrivewResponse

interface UserInfoChangeListener {
    fun onUserInfoChange(response: PointsPrivewResponse)
}

package com.utils.library.entity

/** The user signed in with the chat app, as UserInfoChangeDelegate keeps it. */
data class UserInfo(
    val openid: String = "",
    val nickName: String = "",
    val headImgUrl: String? = null
)

/*
 * Pairs a promotion's title with the page the banner opens.
 */
package com.renrora.mine.entity

import com.inland.clibrary.net.okcore.ApiClient

/** A promotion page that the Me tab's banner opens. */
data class ActiveItemEntity(val title: String, val url: String) {
    companion object {
        /** The promotions, always the same ones, on the server's pages. */
        fun initData() = listOf("lucky", "answer", "sign").map {
            // For "lucky" the url is ApiClient.baseUrl followed by /files/active/lucky.html, and
            // the title is the same key.
            ActiveItemEntity(it, "${ApiClient.baseUrl}/files/active/$it.html")
        }
    }
}

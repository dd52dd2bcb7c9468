/*
 * One Gson with default settings, built once and shared by every caller.
 */
package com.inland.clibrary.net.okcore

import com.google.gson.Gson

object GsonSingle {
    private val gson = Gson()

    @JvmStatic
    fun getInstance(): Gson = gson
}

package com.inland.clibrary.bi.core.cache

// The function forms of two cached values; in their own file, as their property forms compile to
// the same names.

fun getCacheWxId(): String = cacheWxId

/** "" when nobody is signed in. */
fun getCacheWxOpenId(): String = cacheWxOpenId.orEmpty()

package com.rp.una

/**
 * A failed request: the server's message, or the transport's when the server was not reached.
 */
data class RxError(val code: Int, val error: String)

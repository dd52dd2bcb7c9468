/*
 * Both answers do nothing by default, so a subclass overrides only the one it handles.
 */
package com.rp.una

/**
 * Answer of a raw request: the server's data as text, or its code and message.
 */
abstract class RxCallback {
    open fun success(res: String) {}

    open fun failed(code: String, error: String) {}
}

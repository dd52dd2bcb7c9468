/*
 * The typed answer of a request: either the parsed model or an RxError.
 */
package com.rp.una

interface RxModelCallback<T> {
    fun success(dataModel: T)

    fun failed(error: RxError)
}

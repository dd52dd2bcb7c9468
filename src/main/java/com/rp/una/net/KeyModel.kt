/*
 * Holds the request parameters in insertion order. A repeated key replaces its value but keeps its
 * first position.
 */
package com.rp.una.net

/**
 * The parameters of one server request. of() adds to this model and returns it, so calls chain and
 * a dropped result still counts.
 */
class KeyModel {

    val params: MutableMap<String, Any?> = LinkedHashMap()

    fun of(key: String, value: Any?): KeyModel {
        params[key] = value
        return this
    }

    companion object {
        @JvmStatic
        fun create(): KeyModel = KeyModel()
    }
}

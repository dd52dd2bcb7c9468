/*
 * Attaches one throwable to another as suppressed through reflection. Throwable's addSuppressed
 * and getSuppressed methods are looked up once, in a nested holder object. Subclasses can override
 * both the attaching step and the helper factory.
 */
package app.error

import helper.DefaultHelper
import helper.Helper
import java.lang.reflect.Method

/**
 * Suppressing throwables mechanism
 */
open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, the safe call skips the invocation and nothing
        // is attached.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createHelper(): Helper = DefaultHelper()

    /**
     * Holder for getSuppressed/addSuppressed
     */
    private object SuppressMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }
}

/*
 * Hands back the same single instance as EventBus.get.
 */
package common

object LiveDataBus {
    fun get(): EventBus = EventBus.get()
}

/*
 * Calls EventBus.get() afresh on each call and keeps no reference.
 */
package toolkit

import common.EventBus

object LiveDataBus {
    fun get(): EventBus = EventBus.get()
}

/*
 * A getter property that calls EventBus.get() on every read.
 */
package tools

import common.EventBus

object EventBusHolder {
    val instance: EventBus get() = EventBus.get()
}

/*
 * getChannel creates one Channel per key on first use, under a lock, and every later caller gets
 * the same object. Channel counts its setValue calls; each lifecycle observer drops deliveries
 * until the count rises past what it saw when it subscribed.
 */
package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Channels of values keyed by name; every bus name of the app (LiveDataBus, EventBusHolder) reads
 * this one store. An observer gets only what is posted after it starts observing.
 */
class EventBus private constructor() {

    class Channel<T> : MutableLiveData<T>() {
        /**
         * postValue reaches setValue on the main thread, so posted values are counted too.
         */
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val seen = version
            // With version at 3 when observe is called, LiveData's replay of the current value is
            // dropped, and the next setValue (version 4) is delivered.
            super.observe(owner) { if (version > seen) observer.onChanged(it) }
        }
    }

    private val channels = HashMap<String, Channel<*>>()

    /**
     * The cast is unchecked. Using the same key with two types fails only where a value is read as
     * the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getChannel(key: String): MutableLiveData<T> =
        synchronized(channels) { channels.getOrPut(key) { Channel<T>() } } as MutableLiveData<T>

    /**
     * type is ignored. These overloads differ from the first one only in signature.
     */
    fun <T> getChannel(key: String, type: Class<T>): MutableLiveData<T> = getChannel(key)

    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = getChannel(key)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance

        @JvmStatic
        fun get(): EventBus = instance
    }
}

/*
 * The LiveData's value must already be a list: with no list set, setAll drops the event. Only one
 * observer gets each event, since the first to run empties the shared list.
 */
package livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// A view model's events: the LiveData holds the list of events not yet taken. setAll adds one from
// any thread; an observer takes all that are there, in order, so each reaches the view once, also
// when the view starts observing later.

fun <E> MutableLiveData<MutableList<E>>.setAll(event: E) {
    // A null value means the event is dropped, so the holder must start with an empty list.
    val queue = value ?: return
    synchronized(queue) { queue.add(event) }
    // On the main thread the list is delivered at once. Elsewhere postValue is used, and posts
    // made before delivery merge into one, with every event still in the list.
    if (Looper.myLooper() == Looper.getMainLooper()) value = queue else postValue(queue)
}

fun <E> LiveData<MutableList<E>>.observeList(owner: LifecycleOwner, block: (E) -> Unit) {
    observe(owner) { queue ->
        val events = synchronized(queue) { queue.toList().also { queue.clear() } }
        events.forEach(block)
    }
}

/**
 * Same as observeList.
 */
fun <E> LiveData<MutableList<E>>.observeEvent(owner: LifecycleOwner, block: (E) -> Unit) = observeList(owner, block)

/**
 * Same as observeList.
 */
fun <E> LiveData<MutableList<E>>.observeUnPeek(owner: LifecycleOwner, block: (E) -> Unit) = observeList(owner, block)

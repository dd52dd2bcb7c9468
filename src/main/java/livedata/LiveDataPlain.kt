/*
 * Top-level forms of the setAll and observeList extensions: the LiveData comes first as an
 * argument, and everything is passed through unchanged.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// The plain forms of the event helpers.

fun <E> setAll(liveData: MutableLiveData<MutableList<E>>, event: E) = liveData.setAll(event)

fun <E> observeList(liveData: LiveData<MutableList<E>>, owner: LifecycleOwner, block: (E) -> Unit) =
    liveData.observeList(owner, block)

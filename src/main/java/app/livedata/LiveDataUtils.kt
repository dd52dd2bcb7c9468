/*
 * Java-callable forms of extension functions from the livedata package, imported under aliases.
 * setAll and postEvents both call the same extension, and observeList passes owner and block
 * straight through.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.observeList as observeEvents
import livedata.setAll as addEvent

object LiveDataUtils {
    fun <E> setAll(liveData: MutableLiveData<MutableList<E>>, event: E) = liveData.addEvent(event)

    fun <E> postEvents(liveData: MutableLiveData<MutableList<E>>, event: E) = liveData.addEvent(event)

    fun <E> observeList(liveData: LiveData<MutableList<E>>, owner: LifecycleOwner, block: (E) -> Unit) =
        liveData.observeEvents(owner, block)
}

/*
 * Runs the map's nearby search off the main thread and publishes the stations as ChargePoint
 * items, with a flag that stays true while a search runs. search remembers its location, so a
 * later call with only a keyword searches around the same place.
 */
package com.obdelia.charging.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.PoiSearch
import model.ChargePoint

/** Nearby stations from the map search, around the last location the view gave. */
class PlancLocationViewModel : ViewModel() {
    private val poiList = MutableLiveData<List<ChargePoint>>()
    private val searchingState = MutableLiveData(false)
    private var lastLocation = ""

    val pois: LiveData<List<ChargePoint>> = poiList
    val searching: LiveData<Boolean> = searchingState

    /** keyword: blank for every kind; location: "lat,lng". */
    fun search(keyword: String = "", location: String = lastLocation) {
        lastLocation = location
        searchingState.value = true
        viewModelScope.launch {
            // A blank location goes to the search as null; each distance in meters becomes a
            // string below.
            val found = withContext(Dispatchers.IO) { PoiSearch.searchNearby(keyword, location.ifBlank { null }) }
            poiList.value = found.map { ChargePoint(it.name, it.rating, it.distanceMeters.toString(), it.address, it.tel) }
            searchingState.value = false
        }
    }
}

// Stand-in for the map service's nearby search, an outside service that can't be had here: it answers
// with stations placed around the location it is given ("lat,lng"; a fixed point when it is given none),
// of the kind the keyword names, each with its distance from that location.
package map

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

object PoiSearch {
    class Poi(val name: String, val rating: String, val distanceMeters: Int, val address: String, val tel: String)

    private const val DEFAULT_LAT = 39.9087
    private const val DEFAULT_LNG = 116.3975
    private const val METERS_PER_DEGREE = 111_320.0
    private val KINDS = linkedMapOf("加气" to "加气站", "加电" to "充电站", "加油" to "加油站")

    fun searchNearby(keyword: String, location: String?): List<Poi> {
        val point = location?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        val lat = point?.get(0) ?: DEFAULT_LAT
        val lng = point?.get(1) ?: DEFAULT_LNG
        val kinds = KINDS[keyword]?.let { listOf(it) } ?: if (keyword.isBlank()) KINDS.values.toList() else listOf(keyword)
        return (1..6).map { i ->
            val dLat = 0.002 * i * (if (i % 2 == 0) 1 else -1)
            val dLng = 0.0015 * (7 - i)
            val meters = sqrt((dLat * METERS_PER_DEGREE).let { it * it } +
                (dLng * METERS_PER_DEGREE * cos(Math.toRadians(lat))).let { it * it }).roundToInt()
            val kind = kinds[i % kinds.size]
            Poi("$kind${i}号", "%.1f".format(3.5 + (i * 7 % 15) / 10.0), meters,
                "%.4f,%.4f".format(lat + dLat, lng + dLng), if (i % 3 == 0) "[]" else "0100000000$i")
        }
    }
}

package model

/** A station near the user, as the map search answers it: distance in metres, phone "[]" when none. */
data class ShopItem(
    val name: String = "",
    val score: String = "0",
    val distance: String = "0",
    val address: String = "",
    val phone: String = "[]"
)

/** The charging-section list shows map search answers as they are. */
typealias ChargePoint = ShopItem

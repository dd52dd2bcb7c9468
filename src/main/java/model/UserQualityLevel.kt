/*
 * Four user tiers, as the server assigns them.
 */
package model

/** The layers the server sorts users into; BLACK may not withdraw. */
enum class UserQualityLevel {
    HIGH, MIDDLE, LOW, BLACK
}

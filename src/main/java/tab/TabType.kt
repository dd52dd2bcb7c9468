/*
 * Only these two kinds exist; any other drop would need a new constant.
 */
package tab

/** What a rain of the home tab drops: red packets or gold coins. */
enum class TabType {
    RED_PACKET, GOLD
}

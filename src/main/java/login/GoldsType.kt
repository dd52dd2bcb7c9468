/*
 * Kinds of extra gold; getMoreReward sends a constant's name as its type.
 */
package login

enum class GoldsType {
    /** The gold a reward video adds in the wallet. */
    MORE_REWARD
}

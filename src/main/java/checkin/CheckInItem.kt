/*
 * A value object for one check-in day. isClaimable is another name for canCheckIn and is read
 * afresh on each access.
 */
package checkin

/**
 * A day of the 7-day check-in strip: canCheckIn when it is today's and not yet claimed; isClaimed
 * when already checked in; isPending while it is still ahead. id is today's check-in, sent back to
 * sign in.
 */
data class CheckInItem(val canCheckIn: Boolean, val isClaimed: Boolean, val isPending: Boolean, val id: Long) {
    val isClaimable: Boolean
        get() = canCheckIn
}

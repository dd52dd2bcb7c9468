package entity

/** The strip's day under the name its adapter uses. */
typealias SignItem = checkin.CheckInItem

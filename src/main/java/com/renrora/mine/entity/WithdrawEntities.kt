/*
 * Data classes for the withdrawal screens. Both tier types implement Selectable, so
 * SelectableTierAdapter can flip their state. Every field has a default, so each class can also be
 * built with no arguments.
 */
package com.renrora.mine.entity

/** A withdrawal tier that a list shows as selected (state 1) or not (0). */
interface Selectable {
    /**
     * A var, so the adapter can clear it on every item and set it on the tapped one.
     */
    var state: Int
}

/** A gold withdrawal tier; taskId -101 is the mystery task's cell. */
data class DupeWithDrawsItemEntity(
    val taskId: Int = 0,
    val points: Int = 0,
    val taskName: String = "",
    val taskExplain: String = "",
    override var state: Int = 0,
    var remainTime: Long = 0
) : Selectable

/** A red-envelope withdrawal tier: points red envelopes are paid out, remainCount times more. */
data class RealWithdrawItemEntity(
    val taskId: Int = 0,
    val points: Int = 0,
    val remainCount: Int = 0,
    val taskName: String = "",
    val taskExplain: String = "",
    val watchAdNum: Int = 0,
    override var state: Int = 0
) : Selectable

/**
 * The red-envelope tiers as one list, empty by default.
 */
data class RealWithdrawListEntity(val taskList: List<RealWithdrawItemEntity> = emptyList())

/** A gold withdrawal's cash in yuan; empty when this hour's quota is used up. */
data class DupeWithDrawResultEntity(val cash: String = "")

/**
 * The mystery task: claimed, it runs for remainTime more milliseconds; taskAnswerNum answers in
 * that time allow its cash to be withdrawn.
 */
data class MysteryTask(
    val show: Boolean? = null,
    val cash: String = "",
    val remainTime: Long = 0,
    val totalAnswer: Int = 0,
    val taskAnswerNum: Int = 0,
    val allow: Boolean = false
)

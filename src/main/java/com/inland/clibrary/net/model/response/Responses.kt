/*
 * Plain data classes, one for each answer shape. Nested classes mirror nested JSON objects, and
 * data-class equality and copy come with them.
 */
package com.inland.clibrary.net.model.response

// The data of the server's answers, read by Gson. Every field has a default, so a missing field
// keeps it.

/** The balance: gold points, red envelopes (1 = 0.01 yuan) and their cash value. */
data class PointsPrivewResponse(
    val totalPoints: Int = 0,
    val redEnvelopes: Int = 0,
    val totalCash: Double = 0.0,
    /** The gold points' value in yuan, as text. */
    val exchange: String = "0"
)

/** A claimed reward: points are red envelopes, falsePoints gold. */
data class BubbleResponse(val pointsBubble: PointsBubble = PointsBubble()) {
    /**
     * points counts red envelopes, so 150 is worth 1.50 yuan.
     */
    data class PointsBubble(val points: Int = 0, val falsePoints: Int = 0)
}

data class SignListResponse(
    val todayCheckedIn: Boolean = false,
    val checkinDaysTotal: Int = 0,
    /** Today's check-in; its id is what signIn sends back. */
    val pointsInfo: PointsInfo = PointsInfo()
) {
    /**
     * id is 0 when pointsInfo or its id is missing, and signIn would then send 0.
     */
    data class PointsInfo(val id: Long = 0)
}

data class SignInResponse(val points: Int = 0)

data class CheckUserSafeResponse(val blackType: Int = 0, val interType: String = "", val interName: String = "")

data class ConfigResponse(val track: String = "", val variant: String = "")

data class UserQualityTypeResponse(val userQualityType: String = "")

/**
 * captions and imgUrl may be null, but apkUrl falls back to an empty string.
 */
data class NoticeResponse(val captions: String? = null, val imgUrl: String? = null, val apkUrl: String = "")

/** The piggy bank's total. */
data class BonusShowResponse(val totalBonus: Int = 0)

/** A gold-to-cash tier of the wallet; taskId -1 is the tier that a reward video unlocks. */
data class TaskCash(val taskId: Long = -1L, val points: Int = 0, val price: String = "", val types: Int = 0)

/**
 * A missing taskList gives an empty, mutable list. A listed tier with no taskId reads as -1, which
 * is the video tier.
 */
data class CashListResponse(val taskList: MutableList<TaskCash> = mutableListOf())

/** A withdrawal of all cash: the amount paid and the red envelopes a video would add. */
data class WithDrawlsResponse(val cash: String = "", val points: Int = 0)

data class PointsRedTakeMoreResponse(
    val doublePointsModel: DoublePointsModel? = null,
    val previewModel: PointsPrivewResponse? = null
) {
    /**
     * Either part is null when the server leaves it out, and redPackets defaults to 0.
     */
    data class DoublePointsModel(val redPackets: Int = 0)
}

/** One line of the withdrawal history. */
data class ExtractRecordResponse(val title: String = "", val cash: String = "", val createTime: String = "")

/** Today's rewarded videos and whether another one may be watched. */
data class RewardAllowResponse(val recordValue: Int = 0, val allow: Boolean = true)

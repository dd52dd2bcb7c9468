/*
 * Server calls for the user's points balance. Each call gives serverCall a method name, its
 * parameters and PointsPrivewResponse as the answer type. Success receives the parsed answer, and
 * a failure is reduced to its error text for the caller's callback. The four other preview names
 * all forward to fetchGoldsPreview.
 */
package login

import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.inland.clibrary.net.okcore.serverCall

/**
 * The user's balance. The five preview names are one call.
 */
class GoldsConnector {
    /**
     * Sends an empty parameter map, so the answer depends on no argument.
     */
    suspend fun fetchGoldsPreview(success: (PointsPrivewResponse) -> Unit, fail: (String) -> Unit) =
        serverCall("points.preview", emptyMap(), PointsPrivewResponse::class.java, success) { fail(it.error) }

    suspend fun getPointsPreview(success: (PointsPrivewResponse) -> Unit, fail: (String) -> Unit) =
        fetchGoldsPreview(success, fail)

    suspend fun loadPoints(success: (PointsPrivewResponse) -> Unit, fail: (String) -> Unit) =
        fetchGoldsPreview(success, fail)

    suspend fun getPoints(success: (PointsPrivewResponse) -> Unit, fail: (String) -> Unit) =
        fetchGoldsPreview(success, fail)

    suspend fun getPreviewPoints(success: (PointsPrivewResponse) -> Unit, fail: (String) -> Unit) =
        fetchGoldsPreview(success, fail)

    /** Extra gold of the given kind; the answer is the new balance. */
    suspend fun getMoreReward(type: GoldsType, amount: Int, onSuccess: (PointsPrivewResponse) -> Unit,
                              onError: (String) -> Unit) =
        serverCall("points.more.reward", mapOf("type" to type.name, "amount" to amount),
            PointsPrivewResponse::class.java, onSuccess) { onError(it.error) }
}

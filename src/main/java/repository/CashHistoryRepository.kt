/*
 * Passes both callbacks unchanged to the cash connector's history fetch on the shared
 * ApiRequestService instance.
 */
package repository

import com.inland.clibrary.net.model.response.ExtractRecordResponse
import com.inland.clibrary.net.okcore.ApiRequestService

object CashHistoryRepository {
    suspend fun collectCashHistory(onSuccess: (List<ExtractRecordResponse>) -> Unit, onError: (String) -> Unit) =
        ApiRequestService.INSTANCES.cashConnector.fetchExtractCashHistory(onSuccess, onError)
}

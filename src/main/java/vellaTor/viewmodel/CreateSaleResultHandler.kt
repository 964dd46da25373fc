/*
 * Applies each sale-creation result to the view model, replacing the UI state on every branch. On
 * success it removes the sold items and adopts the transaction the repository returned; on error
 * it keeps the submitted details in pendingSale beside the error code and message.
 */
package vellaTor.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionObj
import kotlinx.coroutines.flow.update
import result.Result2

class CreateSaleResultHandler(
    private val model: VellaTorViewModel,
    private val details: Details,
) {
    // The UI state is rebuilt from the current value with: loading, error state, sale created.
    suspend fun handle(result: Result2<TransactionObj>) {
        when (result) {
            is Result2.Loading -> {
                model.mutableUiState.update {
                    BaseApiState(true, null, false)
                }
            }

            is Result2.Success -> {
                // Reads the submitted line items before the next line replaces transactionDetails.
                model.itemRepo.deleteSoldItemsData(details.line_items)
                model.transactionDetails = result.data.transaction
                model.mutableUiState.update {
                    BaseApiState(false, null, true)
                }
            }

            is Result2.Error -> {
                model.pendingSale.value = details
                model.mutableUiState.update {
                    BaseApiState(false, ErrorState(result.code, result.msg), false)
                }
            }
        }
    }
}

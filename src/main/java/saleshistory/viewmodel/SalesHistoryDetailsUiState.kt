package saleshistory.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.transaction.Details
import vellaTor.viewmodel.BaseApiState

/**
 * Both defaults keep the views hidden until a load succeeds.
 */
data class SalesHistoryDetailsUiState(
    val showViews: Boolean = false,
    val baseApiState: BaseApiState = BaseApiState()
) {
    val isLoading: Boolean get() = baseApiState.isLoading

    val error: ErrorState? get() = baseApiState.errorState

    /** The loaded sale (the invoice details the last successful load carried). */
    val sale: Details? get() = baseApiState.data as? Details

    /** True once the loaded sale is ready to show. */
    val shouldUpdateUI: Boolean get() = showViews
}

package saleshistory.viewmodel

import com.zoho.invoice.model.ErrorState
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

    /** True once the loaded sale is ready to show. */
    val shouldUpdateUI: Boolean get() = showViews
}

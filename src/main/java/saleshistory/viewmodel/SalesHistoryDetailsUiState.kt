package saleshistory.viewmodel

import vellaTor.viewmodel.BaseApiState

/**
 * Both defaults keep the views hidden until a load succeeds.
 */
data class SalesHistoryDetailsUiState(
    val showViews: Boolean = false,
    val baseApiState: BaseApiState = BaseApiState()
)

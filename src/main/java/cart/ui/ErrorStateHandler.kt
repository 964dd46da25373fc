package cart.ui

import com.zoho.invoice.model.ErrorState

/**
 * Passes an item error state on to the activity's network error handling.
 */
internal class ErrorStateHandler(
    private val receiver: RetailCartFragment
) : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {
        // A missing error code is passed on as -1.
        receiver.mActivity.handleNetworkError(
                errorState.errorCode ?: -1, errorState.message)
    }
}

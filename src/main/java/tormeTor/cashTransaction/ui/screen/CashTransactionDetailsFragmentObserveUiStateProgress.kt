/*
 * Switches the details screen between loading, loaded and empty layouts as the loadProgress flag
 * changes. After loading, the layout depends on the view model's showViews flag and, when empty,
 * on two-pane mode. Every view is reached through the nullable binding, so changes are skipped
 * once it is gone.
 */
package tormeTor.cashTransaction.ui.screen

import android.view.View
import androidx.core.content.ContextCompat
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import com.zoho.erp.retail.R
import kotlinx.coroutines.flow.StateFlow

private suspend fun CashTransactionDetailsFragment.observeUiStateProgress(data : StateFlow<CashTransactionDetailsUiState>) {
    observeState(data, CashTransactionDetailsUiState::loadProgress) {
        // While loading, the footer stays visible but the amount text and bottom container are
        // hidden.
        if (it) {
            binding?.loadingView?.root?.visibility = View.VISIBLE
            binding?.footerView?.footerContainer?.visibility = View.VISIBLE
            binding?.amountText?.visibility = View.GONE
            binding?.bottomContainer?.visibility = View.GONE
        } else {
            binding?.loadingView?.root?.visibility = View.GONE
            if (viewModel.baseApiState.value.showViews) {
                binding?.amountText?.visibility = View.GONE
                binding?.footerView?.footerContainer?.visibility = View.VISIBLE
                binding?.bottomContainer?.visibility = View.VISIBLE
            } else {
                // With nothing to show, the footer, bottom container and actions are hidden. In
                // two-pane mode the amount text appears and the footer root takes the card
                // background colour.
                binding?.footerView?.footerContainer?.visibility = View.GONE
                binding?.bottomContainer?.visibility = View.GONE
                binding?.footerView?.actionContainer?.visibility = View.GONE
                if(isTwoPane) {
                    binding?.amountText?.visibility = View.VISIBLE
                    binding?.footerView?.root?.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.zr_card_bg))
                }
            }
        }
    }
}

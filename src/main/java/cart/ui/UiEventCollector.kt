/*
 * Dispatches each emitted VellaTorUiState to a fragment action chosen by its event string. States
 * with a null or unlisted event are ignored. Most events hide the keyboard, refresh the item list,
 * redraw the totals or redraw one cart row. A customer-driven total change also refreshes the
 * customer and, when the cart screen raised it, shows an OK dialog.
 */
package cart.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.WindowManager
import com.zoho.erp.retail.R
import kotlinx.coroutines.flow.FlowCollector
import vellaTor.viewmodel.VellaTorUiState

/**
 * Maps each VellaTorUiState event string to a fragment UI action.
 */
class UiEventCollector(private val fragment: RetailCartFragment) :
    FlowCollector<VellaTorUiState> {
    override suspend fun emit(value: VellaTorUiState) {
        // A null event ends handling at once, so no other field of the state is read.
        val event = value.event ?: return
        when (event) {
            "hide_keyboard" -> fragment.hideKeyboardIfShown()
            "update_selected_items_view" -> {if (fragment.viewModel.selectedItems()
                    .isEmpty()
            ) fragment.refreshItemList()}

            "update_amount_view" -> {
                fragment.updateAmountSummary()
            }

            "update_line_item_amount_view" ->
                // The row at the event's position is redrawn once the view is laid out.
                fragment.binding?.root?.post { fragment.getCartAdapter()?.notifyItemChanged(value.position) }

            "cart_total_changed_by_cx_selected", "cart_total_changed_by_cx_removed" -> {
                // Both customer events run the same refresh steps; only the dialog message differs
                // between them.
                fragment.cartUiHandler?.fetchCustomerIfNeeded()
                fragment.updateAmountSummary()
                // The dialog appears only for changes raised by the cart screen itself; other
                // sources refresh silently.
                if (value.source == "retail_cart_fragment") {
                    val message =
                        if (event == "cart_total_changed_by_cx_removed")
                            fragment.getString(R.string.zb_cart_total_changed_cx_removed)
                        else
                            fragment.getString(R.string.zb_cart_total_changed_cx_pricelist)
                    val mActivity = fragment.mActivity
                    val dialog =
                        AlertDialog.Builder(mActivity).setMessage(message).create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    // If the window token is no longer valid, show throws BadTokenException. The
                    // exception is caught, so no dialog appears and the collector keeps running.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            }
        }
    }
}

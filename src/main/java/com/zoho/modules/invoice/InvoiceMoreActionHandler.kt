/*
 * Drives bulk submit and approve for a multi-selection on a list screen. On construction it pushes
 * the selected ids into the shared MultiSelectViewModel and then launches
 * observeActionsWhileStarted in the activity's lifecycle scope. This way the view model's state
 * holds the ids before any action reads them. showConfirmation enforces a cap of 25 items and
 * otherwise opens a confirm dialog whose positive button gets an InvoiceConfirmListener built from
 * this handler and the action. Loading and message output go back through the caller's lambdas.
 */
package com.zoho.modules.invoice

import androidx.lifecycle.lifecycleScope
import app.databinding.ListBottomActionBarBinding
import callback.MultiActionCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.invoice.viewmodel.MultiSelectEvent
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import kotlinx.coroutines.launch

class InvoiceMoreActionHandler(
    @JvmField val activity: BaseActivity,
    private val callbacks: MultiActionCallback?,
    val selectedIds: ArrayList<String>,
    @JvmField val multiSelectViewModel: MultiSelectViewModel,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onMessage: (String) -> Unit,
    val approvalActions: ArrayList<String>,
    val onActionDone: (String, ArrayList<String>) -> Unit,
    val mapFailures: (List<String>) -> Map<String, String>
) {

    val observer = InvoiceModuleMarker()

    /** The screen's bottom action bar (the view handed in as [callbacks]), whose row holds the action buttons. */
    val binding: ListBottomActionBarBinding? = callbacks?.let { ListBottomActionBarBinding.bind(it) }

    init {
        // The SelectionChanged event writes these ids into actionState, where
        // performBulkApprovalAction and downloadPdf read them when they start.
        multiSelectViewModel.sendEvent(MultiSelectEvent.SelectionChanged(selectedIds))
        activity.lifecycleScope.launch { observeActionsWhileStarted() }
    }

    fun showConfirmation(action: String) {
        // The check is strictly greater, so 25 items still pass; 26 items show the limit message
        // filled with "25" and no dialog.
        if (selectedIds.size > 25) {
            val string = if (action == "submit") { activity.getString(R.string.zb_submit_pending_invoices_limit, "25") } else { activity.getString(R.string.zb_approve_pending_invoices_limit, "25") }
            onMessage(string)
            return
        }

        // Any action other than "submit" gets the approve wording.
        var string = activity.getString(R.string.zb_approve_invoices_confirmation)
        if (action == "submit") { string = activity.getString(R.string.zb_submit_invoices_confirmation) }

        val confirm = if (action == "submit") { activity.getString(R.string.zb_submit_now) } else { activity.getString(R.string.zb_approve_now) }
        val cancel = activity.getString(R.string.zohoinvoice_android_common_cancel)

        DialogUtils.showAlertDialog(activity, "", string, confirm, cancel, InvoiceConfirmListener(this, action), DialogClickListener(1))
    }

    fun setLoader(isLoading: Boolean) { onLoadingChanged(isLoading) }
}

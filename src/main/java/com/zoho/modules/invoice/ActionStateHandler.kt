/*
 * Reacts to a finished multi-select action state for the shared actions: PDF print or download,
 * the print-copies prompt, and approve or submit. PDF results open the file or show an error
 * dialog, the copies prompt starts a new PDF request, and approval results report successful ids
 * through onActionDone and show failures in a bottom sheet or a toast. Each handled branch turns
 * the loader off, clears the view model's message with ClearMessageEvent and returns. Any other
 * action key falls through with no effect.
 */
package com.zoho.modules.invoice

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import app.dialogs.AttachmentDownloadHandler
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.invoice.viewmodel.ActionEvent.ClearMessageEvent
import com.zoho.modules.invoice.viewmodel.InvoiceActionState
import app.constants.AppConstants
import moreactions.FailedItem
import app.einvoice.printPdf
import app.einvoice.showCopiesDialog

internal fun InvoiceMoreActionHandler.handleActionState(actionState: InvoiceActionState?) {
    val action = actionState?.action

    fun isSharedPdfAction(actionKey: String?): Boolean {
        return actionKey == "download_pdf" || actionKey == "print_pdf"
    }

    fun isSharedApprovalAction(actionKey: String?): Boolean {
        return actionKey == "approve" || actionKey == "submit"
    }

    // A non-empty filePath marks success. Both outcomes end with the loader turned off.
    if (isSharedPdfAction(action)) {
        val data = actionState?.data ?: HashMap()
        val sharedActivity = activity

        // The file path and URI are read as strings from the state's data map. A missing fileUri
        // becomes the text "null" through toString.
        if (StringUtils.isNotEmpty(data["filePath"]?.toString().orEmpty())) {
            if(action == "print_pdf") {
                printPdf(sharedActivity, data["filePath"].toString(), data["fileUri"].toString())
            } else if(action == "download_pdf") {
                val attachmentDownloadHandler = AttachmentDownloadHandler(sharedActivity)
                attachmentDownloadHandler.openPreview(
                    data["filePath"].toString(),
                    data["fileUri"].toString(),
                    false
                )
            }
            multiSelectViewModel.sendEvent(ClearMessageEvent(""))
        } else {
            // On failure the message is cleared only when the user taps OK, not straight away as
            // on success.
            DialogUtils.showMessageDialog(sharedActivity, "", data["errormessage"].toString(), R.string.zohoinvoice_android_common_ok, DialogInterface.OnClickListener { _, _ -> multiSelectViewModel.sendEvent(ClearMessageEvent("")) },false)
        }
        setLoader(false)
        return
    }

    // The loader is hidden before the copies dialog opens. The dialog starts at "1" copy, and the
    // chosen count is handed to PrintCopiesDownloadFunction, which turns the loader back on and
    // requests download_pdf with that count.
    if (action == "show_print_copies_dialog") {
        setLoader(false)
        showCopiesDialog(
            activity,
            "1",
            { PrintCopiesDownloadFunction(this).invoke(it) },
            true
        )
        multiSelectViewModel.sendEvent(ClearMessageEvent(""))
        return
    }

    if (isSharedApprovalAction(action)) {
        // This holds the action key ("approve" or "submit"), and that key is what goes to
        // onActionDone.
        val errorMessage = actionState?.action
        val data = actionState?.data ?: HashMap()
        setLoader(false)

        val activity = activity
        multiSelectViewModel.sendEvent(ClearMessageEvent(""))

        // A value under AppConstants.dataKey marks a bulk response. Without it, only the error
        // message is shown.
        if (data.containsKey(AppConstants.dataKey)) {
            // Non-string entries are dropped, and a missing list gives an empty set. For example,
            // selected [a, b, c] with ids [b] reports [a, c] as done.
            val idSet = (data["ids"] as? List<*>)
                ?.filterIsInstance<String>()
                ?.toSet()
                .orEmpty()

            // Selected ids that came back under "ids" are left out of the ones reported as done.
            val successItems = ArrayList(selectedIds.filterNot { it in idSet })
            onActionDone(errorMessage.orEmpty(), successItems)
            // Failures are read as FailedItem entries. Anything else in the list is ignored.
            val failedItems = (data["failed_approval_items"] as? List<*>)
                ?.filterIsInstance<FailedItem>()
                .orEmpty()

            if (failedItems.isNotEmpty()) {
                val errorsByTransactionId = mapFailures(
                    failedItems.mapNotNull { item -> item.transactionId }
                )
                // Each row's name is the item's own non-empty transactionName, else the
                // mapFailures entry for its transactionId, else the raw id, else an empty string.
                val errorRows = failedItems.map { item ->
                    val transactionName = item.transactionName?.takeIf { StringUtils.isNotEmpty(it) }
                        ?: item.transactionId?.let { errorsByTransactionId[it] }
                        ?: item.transactionId.orEmpty()
                    BulkUpdateErrorRow(
                        transactionName,
                        item.errorMessage.orEmpty()
                    )
                }

                BulkUpdateErrorSummaryBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("bulk_update_error_rows", ArrayList(errorRows))
                    }
                }.show(activity.supportFragmentManager, "bulk_update_error_summary_bottom_sheet")
            } else {
                // The success message is toasted only when there are no failures to list.
                val message = data[AppConstants.dataKey]?.toString().orEmpty()
                if(StringUtils.isNotEmpty(message)) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        } else {
            val message = data["errormessage"]?.toString().orEmpty()
            if(StringUtils.isNotEmpty(message)) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        return
    }
}

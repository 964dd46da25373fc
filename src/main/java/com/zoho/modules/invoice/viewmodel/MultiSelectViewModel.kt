/*
 * Runs the bulk actions of a multi-selection bar and reports their outcome through actionState.
 * performAction routes submit and approve to performBulkApprovalAction, a print without a copy
 * count to a state that asks for the copies dialog, and everything else to downloadPdf. Both
 * worker methods launch in viewModelScope and collect a repository flow. They turn each emission
 * into a data map and, when the map is non-empty, feed it back through sendEvent as a
 * ClearMessageEvent, which writes the action and data into actionState.
 */
package com.zoho.modules.invoice.viewmodel

import app.actionurl.UrlActionHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.LoadResult
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repositories.InvoiceRepository
import result.Result2

/**
 * Every action reads the customer name, title and ids from actionState at the moment it starts. A null
 * state falls back to empty strings and an empty id list.
 */
class MultiSelectViewModel(
    private val repository: InvoiceRepository,
    private val moduleName: String,
    val actionState: MutableStateFlow<InvoiceActionState?> = MutableStateFlow(InvoiceActionState())
) : BaseViewModel() {

    /**
     * A bulk action of the bar: submit / approve the selection, print it (the copies are asked first)
     * or download its PDF ([copies] when chosen).
     */
    fun performAction(activity: AppCompatActivity, action: String, copies: String? = null) {
        // Branch order matters: a print that already has copies skips the dialog branch, so
        // performAction(activity, "print_pdf", "2") downloads.
        when {
            action == "submit" || action == "approve" -> performBulkApprovalAction(action, activity)
            // Unlike sendEvent, a null state stays null here; data is set to null so an earlier
            // outcome is not shown again.
            action == "print_pdf" && copies == null -> actionState.update { it?.copy(action = "show_print_copies_dialog", data = null) }
            else -> downloadPdf(copies, action, activity)
        }
    }

    /** A finished action's outcome (its data) or, once shown, its clearing; a new selection. */
    override fun sendEvent(event: Any) {
        // Each branch replaces a null state with a default one, so the update always lands.
        // SelectionChanged changes only selectedIds and keeps any pending action or data.
        when (event) {
            is MultiSelectEvent.ClearMessageEvent -> actionState.update { (it ?: InvoiceActionState()).copy(action = event.action, data = event.data) }
            is ActionEvent.ClearMessageEvent -> actionState.update { (it ?: InvoiceActionState()).copy(action = event.action, data = null) }
            is MultiSelectEvent.SelectionChanged -> actionState.update { (it ?: InvoiceActionState()).copy(selectedIds = event.selectedIds) }
        }
        // Every event reaches the base class, including types that matched no branch above.
        super.sendEvent(event)
    }

    fun downloadPdf(numberOfCopies: String?, action: String, activity: AppCompatActivity) {
        viewModelScope.launch {
            // The state is read once at launch, so changing the selection later does not alter a
            // download already running.
            val currentState = actionState.value
            val title = currentState?.title ?: ""
            val actionUrl = UrlActionHelper.buildUrl(action, moduleName)
            val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
            val customerName = currentState?.customerName ?: ""
            val selectedIds = currentState?.selectedIds ?: arrayListOf()
            // collectLatest handles each emission in turn, and each emission builds its own fresh
            // data map.
            repository.download(numberOfCopies, title, actionUrl, action, moduleName, appName, customerName, selectedIds, activity).collectLatest { state ->
                val data = hashMapOf<String, Any>()
                when (state) {
                    is Result2.Success -> when (val payload = state.data) {
                        is LoadResult.Success -> {
                            // The success map carries the file path and the URI in string form.
                            data.put("filePath", payload.path)
                            data.put("fileUri", payload.uri.toString())
                            Unit
                        }

                        is LoadResult.Error -> {
                            data.put("errormessage", payload.message)
                            // The tracked value carries the action as a suffix, e.g.
                            // "errormessage-print_pdf" for a failed print.
                            TrackingUtils.trackEventWithProperties("error_message", "multi_selection_action", hashMapOf(payload.message to "errormessage-$action"))
                        }
                    }

                    is Result2.Error -> {
                        data.put("errormessage", state.msg)
                        TrackingUtils.trackEventWithProperties("error_message", "multi_selection_action", hashMapOf(state.msg to action))
                    }

                    else -> Unit
                }
                // Emissions that match neither success nor error leave the map empty, so no event
                // is sent and actionState is unchanged.
                if (data.isNotEmpty()) { sendEvent(MultiSelectEvent.ClearMessageEvent(action, data)) }
            }
        }
    }

    fun performBulkApprovalAction(action: String, activity: AppCompatActivity) {
        viewModelScope.launch {
            // The customer name and ids are snapshotted at launch, with empty fallbacks when the
            // state is null.
            val currentState = actionState.value
            val customerName = currentState?.customerName ?: ""
            val selectedIds = currentState?.selectedIds ?: arrayListOf()
            repository.approve(action, moduleName, customerName, selectedIds).collectLatest { state ->
                val data = hashMapOf<String, Any>()
                when (state) {
                    is Result2.Success -> {
                        val response = state.data
                        val successMessage =
                            when (action) {
                                "submit" -> activity.getString(R.string.zb_invoices_submitted)
                                else -> activity.getString(R.string.zb_invoices_approved)
                            }
                        // The approval response's error wins when it is non-blank; otherwise the
                        // general response message is used, e.g. an empty error and the message
                        // "Done" give "Done".
                        val apiMessage =
                            response.getApprovalResponse()?.getErrorMessage().orEmpty().let { failureMessage ->
                                if (failureMessage.isBlank()) { response.getMessage().orEmpty() } else { failureMessage }
                            }
                        val failedApprovalItems =
                            response.getApprovalResponse()?.getFailedApprovalItems().orEmpty()
                        val successfulIds = failedApprovalItems
                            .mapNotNull { it.transactionId }
                            .filter(StringUtils::isNotEmpty)
                        // Empty when nothing failed. Otherwise the items' non-empty error messages
                        // are joined one per line; if none have text, a counted message is used
                        // instead, e.g. three silent failures format the partial-failure string
                        // with "3".
                        val partialFailureMessage =
                            if (failedApprovalItems.isEmpty()) { "" } else {
                                failedApprovalItems
                                    .mapNotNull { it.errorMessage }
                                    .filter(StringUtils::isNotEmpty)
                                    .takeIf { it.isNotEmpty() }
                                    ?.joinToString("\n")
                                    ?: activity.getString(
                                        R.string.zb_approve_invoices_partial_failure,
                                        failedApprovalItems.size.toString()
                                    )
                            }
                        // A blank API message falls back to the localized submitted or approved
                        // text.
                        data[AppConstants.dataKey] = apiMessage.ifBlank { successMessage }
                        data["ids"] = ArrayList(successfulIds)
                        // The failure keys exist only when some items failed. A clean run is
                        // instead tracked under "submitForApproval" or "approve".
                        if (failedApprovalItems.isNotEmpty()) {
                            data["failed_approval_items"] = ArrayList(failedApprovalItems)
                            data["partial_approval_failure"] = partialFailureMessage
                            TrackingUtils.trackEventWithProperties("error_message", "multi_selection_approval_action", hashMapOf(partialFailureMessage to action))
                        } else { TrackingUtils.trackEventWithProperties(if (action == "submit") { "submitForApproval" } else { "approve" }, "multi_selection_approval_action", hashMapOf(action to action)) }
                    }
                    is Result2.Error -> {
                        // A request-level error stores only the message, with no ids.
                        data.put("errormessage", state.msg)
                        TrackingUtils.trackEventWithProperties("error_message", "multi_selection_approval_action", hashMapOf(state.msg to action))
                    }
                    else -> Unit
                }

                if (!data.isEmpty()) { sendEvent(MultiSelectEvent.ClearMessageEvent(action, data)) }
            }
        }
    }
}

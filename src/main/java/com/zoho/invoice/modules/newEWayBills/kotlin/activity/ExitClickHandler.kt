package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState

/**
 * Goes back to the first page, or asks for exit confirmation when already there,
 * when editing existing details or when [isDraft] is set.
 */
fun createExitClickHandler(
    activity: CreateEWayBillActivity,
    isDraft: Boolean,
    uiState: State<EWayBillDetailState>
): () -> Unit = {
    val currPage = uiState.value.step
    if (currPage != 1 && activity.source != "edit_e_Way_bill_details" && !isDraft) {
        // From a later page of a new, non-draft bill, back returns to page 1 instead of leaving.
        activity.viewModel.performAction(1)
    } else {
        activity.showExitConfirmationDialog { _, _ -> activity.finish() }
    }
}

/*
 * Calls forward to part B of the e-way bill flow only when the current detail state is at step 2.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState

suspend fun navigateToPartBIfReady(
    navigateToPartB: () -> Unit,
    uiState: State<EWayBillDetailState>,
) {
    if (uiState.value.step == 2) {
        navigateToPartB()
    }
}

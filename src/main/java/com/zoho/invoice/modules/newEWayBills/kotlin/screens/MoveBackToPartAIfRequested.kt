/*
 * Calls back to part A of the e-way bill flow only when the current detail state is at step 1.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState

suspend fun moveBackToPartAIfRequested(
    moveBackToPartA: () -> Unit,
    uiState: State<EWayBillDetailState>,
) {
    if (uiState.value.step == 1) {
        moveBackToPartA()
    }
}

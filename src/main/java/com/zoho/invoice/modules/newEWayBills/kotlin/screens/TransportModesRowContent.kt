/*
 * Shows the transport modes in a full-width horizontal lazy row whose items come from
 * TransportModesLazyRowBuilder, with every argument passed through unchanged.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerItem

@Composable
private fun TransportModesRowContent(
    transportModes: ArrayList<SpinnerItem>,
    viewModel: EWayBillViewModel,
    selectedModes: List<String>,
    modeOptions: List<String>,
    selectedState: MutableState<SpinnerItem>,
) {
    // A new builder is created each time this function recomposes, and it captures the arguments
    // of that composition.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        content = TransportModesLazyRowBuilder(
            transportModes = transportModes,
            selectedState = selectedState,
            viewModel = viewModel,
            selectedModes = selectedModes,
            modeOptions = modeOptions
        ),
    )
}

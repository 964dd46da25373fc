package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Emits one item per transport mode; with a null key, items are tracked by position, so reordering
 * the list rebinds item state by index.
 */
private fun TransportModesLazyRowBuilder(
    transportModes: ArrayList<SpinnerItem>,
    selectedState: MutableState<SpinnerItem>,
    viewModel: EWayBillViewModel,
    selectedModes: List<String>,
    modeOptions: List<String>,
) = { scope: LazyListScope ->
    scope.items(
        count = transportModes.size,
        key = null,
        contentType = IndexedItemLookup(transportModes),
        itemContent = SpinnerItemsContent(
            transportModes = transportModes,
            selectedState = selectedState,
            viewModel = viewModel,
            selectedModes = selectedModes,
            modeOptions = modeOptions
        ),
    )
}

/*
 * Builds LazyRow content with one item per transport mode, each drawn by SpinnerItemsContent with
 * the mode labels, one place icon per mode and a selection adapter. SelectedModeIndex exposes the
 * selected SpinnerItem state as an index state, so choosing a position in the spinner writes the
 * matching mode back into selectedState.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerItem

internal fun TransportModesLazyRowBuilder(
    transportModes: ArrayList<SpinnerItem>,
    selectedState: MutableState<SpinnerItem>,
    viewModel: EWayBillViewModel,
    selectedModes: List<String>,
    modeOptions: List<String>,
) = { scope: LazyListScope ->
    scope.items(
        count = transportModes.size,
        key = null,
        contentType = IndexedItemLookup(ArrayList(transportModes.map { it.getFirstLabel() })),
        itemContent = { index ->
            SpinnerItemsContent(
                items = ArrayList(transportModes.map { it.getFirstLabel() }),
                selectedIndex = SelectedModeIndex(transportModes, selectedState),
                viewModel = viewModel,
                painters = transportModes.map { rememberVectorPainter(Icons.Filled.Place) },
                labels = modeOptions
            ).invoke(this, index, currentComposer, 0)
        },
    )
}

/**
 * The selected mode's position in [transportModes] (null when none matches); choosing a position
 * selects that mode in [selectedState].
 */
private class SelectedModeIndex(
    private val transportModes: ArrayList<SpinnerItem>,
    private val selectedState: MutableState<SpinnerItem>
) : MutableState<Int?> {
    /**
     * Found by equality: with modes [A, B, C] and B selected the value is 1, and a selection not
     * in the list gives null.
     */
    override var value: Int?
        get() = transportModes.indexOf(selectedState.value).takeIf { it >= 0 }
        set(index) {
            // A null write is ignored, and a non-null index outside transportModes throws on
            // lookup.
            if (index != null) selectedState.value = transportModes[index]
        }

    override fun component1(): Int? = value

    /**
     * The returned setter goes through value, so it updates selectedState as well.
     */
    override fun component2(): (Int?) -> Unit = { value = it }
}

/*
 * Renders paged lookup records as selectable rows. The list-level function adds one item per paged
 * slot. The per-item composable turns each loaded record into a FieldOption and marks it selected
 * when its id equals the selection state. It also places a spacer between rows.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import com.zoho.invoice.modules.currency.kotlin.ui.SelectableListItem

@Composable
internal fun LazyItemScope.LookupItemsContent(
    index: Int,
    lookupItems: LazyPagingItems<LookupEntityItem>,
    onOptionSelected: (FieldOption) -> Unit,
    selection: FieldSelectionState,
) {
    // Reading by index lets paging load further pages, and a slot whose record is not loaded yet
    // renders nothing.
    val item = lookupItems[index] ?: return
    val id = item.id
    val name = item.name
    val option = FieldOption(id, name, null)
    val isSelected = id == selection.selected
    // The click lambda is remembered by callback and option, so it is rebuilt only when either of
    // them changes.
    val onSelect = remember(onOptionSelected, option) {
        { onOptionSelected(option) }
    }
    SelectableListItem(
        name,
        isSelected,
        onSelect
    )
    // The spacer only separates rows, so none follows the last slot.
    if (index < lookupItems.itemCount - 1) {
        CommonSpacer()
    }
}

/**
 * The lookup sheet's paged rows, one item per loaded record keyed by its id; choosing a row sends
 * it to [onFieldSelectionEvent] as the selected option.
 */
internal fun LazyListScope.LookupItemsContent(
    items: LazyPagingItems<LookupEntityItem>,
    selectionState: FieldSelectionState,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    // Slots that are still placeholders get paging's placeholder key, because they have no record
    // id yet.
    items(count = items.itemCount, key = items.itemKey { it.id }) { index ->
        LookupItemsContent(
            index,
            items,
            { option -> onFieldSelectionEvent(FieldSelectionEvent.OnOptionSelected(option)) },
            selectionState
        )
    }
}

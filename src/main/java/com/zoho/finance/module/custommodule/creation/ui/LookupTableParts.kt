/*
 * Draws two parts of the lookup picker sheet: chips for the records already chosen, and the paged
 * rows of the lookup table. Both read a FieldSelectionState for what is selected and report taps
 * only through an onAction callback, as FieldSelectionEvent values. A chip's close sends
 * ClearSearch, and a row tap sends LookupItemSelected with that row's item. The rows pull items
 * from LazyPagingItems. They share one ScrollState with the header, so every row's cells slide
 * sideways together.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import ui.grid.state.HeaderItem

/**
 * The lookup sheet's chosen records (LookupEntityComposableLambda kind 0), shown in place of the
 * search field: one chip per selected item; a chip's close icon clears the selection so the search
 * can be edited again.
 */
@Composable
fun SelectedLookupChips(modifier: Modifier, state: FieldSelectionState, onAction: (Any?) -> Unit) {
    // FlowRow wraps chips onto a new line once they overflow the width, keeping an 8dp gap between
    // neighbours.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp)),
    ) {
        // With no selected items the FlowRow stays empty and takes no height.
        state.selectedItems.forEach { item ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_16dp)))
                    .background(colorResource(R.color.zf_core_more_tertiary_bg_color))
                    .padding(start = dimensionResource(R.dimen.zf_core_12dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One line only, so a long record name can't make its chip taller than the close
                // button.
                AppText(text = item.name, maxLines = 1)
                // Every chip sends the same ClearSearch event, which carries no item, so the
                // receiver can't tell which chip was closed.
                IconButton(onClick = { onAction(FieldSelectionEvent.ClearSearch) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The lookup table's rows (LookupEntityComposableLambda kind 0): one row per loaded item, its cells
 * under [headers] and scrolled sideways with the header by [scrollState]; the selected rows take
 * [actionColor]. A tap picks the item through [onAction]. While a further page loads a loader ends
 * the list.
 */
fun LazyListScope.lookupEntityRows(
    items: LazyPagingItems<*>,
    state: FieldSelectionState,
    actionColor: Color,
    shape: Shape,
    onAction: (Any?) -> Unit,
    scrollState: ScrollState,
    headers: List<*>,
) {
    // filterIsInstance drops any entry that is not a HeaderItem, so lookupHeaders can be shorter
    // than headers.
    @Suppress("UNCHECKED_CAST")
    val lookupHeaders = headers.filterIsInstance<HeaderItem>()
    // Reading items[index] is what lets the paging library load the next page as the list nears
    // its end.
    items(count = items.itemCount) { index ->
        val item = items[index] as? LookupEntityItem ?: return@items
        // A null placeholder, or an entry that is not a LookupEntityItem, returns early and leaves
        // that slot blank. A row counts as selected if its id is in selectedIds or equals
        // selected. For example, selected = "42" with an empty selectedIds still highlights record
        // 42.
        val selected = item.id in state.selectedIds || item.id == state.selected
        // clip comes before background so the 10%-alpha highlight follows the row's shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(if (selected) actionColor.copy(alpha = 0.1f) else Color.Transparent)
                .clickable { onAction(FieldSelectionEvent.LookupItemSelected(item)) }
                .padding(vertical = dimensionResource(R.dimen.zf_core_12dp)),
        ) {
            // All rows and the header use the same ScrollState, so scrolling any one of them
            // shifts all the cells together.
            Row(modifier = Modifier.horizontalScroll(scrollState)) {
                LookupEntityTableRow(item, lookupHeaders)
            }
        }
    }
    // Only an append, meaning a further page, shows this loader. A first load or a refresh does
    // not add it.
    if (items.loadState.append is LoadState.Loading) {
        item {
            Box(
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_12dp)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

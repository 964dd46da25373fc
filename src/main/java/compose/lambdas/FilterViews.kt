/*
 * Draws a filter bar for a list in one of two layouts, picked by CoreFilterDisplayMode, with an
 * optional sort button on the right. FilterView owns three remembered values: which filter is
 * open, whether its option list shows, and whether the sort popup shows. Taps on chips and the
 * sort button only change that state. The option list and sort popup are drawn after the layout
 * whenever those flags are set, and their choices go out through the caller's callbacks rather
 * than changing CoreFilterUIState here. Multi mode shows every filter as a scrolling chip with a
 * remove button, while single mode shows only the first filter, stretched across the row.
 */
package compose.lambdas

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.filter.CoreFilterDisplayMode
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import sort.ui.ComposableHelpers
import sort.ui.SortConfig

/**
 * Groups the filter bar composables; FilterView, FilterChip and SingleFilterChip are public, while
 * the two layouts, the sort button and the option list are private and reached through FilterView.
 */
object FilterViews {

// ------------------ BASIC FILTER VIEW OVERALL LAYOUT ------------------ //
@Composable
fun FilterView(
    modifier: Modifier = Modifier,
    filterUIState: CoreFilterUIState,
    onFilterSelected: (index: Int, filterIndex: Int, filter:Boolean) -> Unit,
    onItemSelected: (index: Int) -> Unit = { },
    onSortSelected: ((key: String, order: String) -> Unit)? = null
) {
    // A null sortConfig hides the sort button in both layouts and also keeps the sort popup below
    // from drawing.
    val sortConfig = filterUIState.sortConfig
    // -1 means no filter has been opened yet; these values survive recomposition but reset if
    // FilterView leaves the composition.
    var selectedFilterIndex by remember { mutableIntStateOf(-1) }
    var isFilterExpanded by remember { mutableStateOf(false) }
    var isSortPopUpExpanded by remember { mutableStateOf(false) }

    // The lambdas given to either layout only set local state, so the popups below appear on the
    // recomposition that follows the tap.
    when (filterUIState.displayMode) {
        // Chip taps pass the list index straight through; a chip's remove tap goes to
        // onItemSelected without opening any list.
        CoreFilterDisplayMode.MULTI_FILTER -> {
            MultiFilterLayout(
                modifier,
                filterUIState,
                onFilterClick = { index ->
                    selectedFilterIndex = index
                    isFilterExpanded = true
                },
                onSortClick = { isSortPopUpExpanded = true },
                onFilterSelected = onItemSelected
            )
        }
        CoreFilterDisplayMode.SINGLE_FILTER -> {
            // This layout reports the FilterState itself, so its index is looked up again with
            // indexOfFirst using equality; an equal filter earlier in the list wins, and no match
            // gives -1, which opens nothing.
            SingleFilterLayout(
                modifier,
                filterUIState,
                onFilterClick = { option ->
                    selectedFilterIndex = filterUIState.filters.indexOfFirst { option == it }
                    isFilterExpanded = true
                },
                onSortClick = { isSortPopUpExpanded = true }
            )
        }
    }

    // Handle Filter Dropdown Popup
    if (isFilterExpanded) {
        // Guards both a negative index and one past the end, for example when filters shrank after
        // the tap; the result is then null, nothing is drawn, and isFilterExpanded stays true.
        val selectedFilter = when {
            selectedFilterIndex >= 0 -> filterUIState.filters.getOrNull(selectedFilterIndex)
            else -> null
        }

        // Reports the option index, the filter index and isFilterExpanded. Because the option list
        // calls this before onDismiss, the flag is still true when read: picking the third option
        // of the second filter reports (2, 1, true).
        selectedFilter?.let {
            DisplayFilterOptionList(
                it,
                { isFilterExpanded = false },
                onFilterSelected = { updatedFilterIndex ->
                    onFilterSelected(updatedFilterIndex,selectedFilterIndex,isFilterExpanded)
                }
            )
        }
    }

    // Handle Sort Popup
    if (isSortPopUpExpanded && sortConfig != null) {
        // Receives the current columns and selection; a chosen key and order are passed on only
        // when onSortSelected was supplied, and only onDismiss resets the popup flag.
        ComposableHelpers.SortPopup(
            sortConfig.headerAndSortColumns,
            sortConfig.selectedSort,
            { key, order -> onSortSelected?.invoke(key, order) },
            onDismiss = { isSortPopUpExpanded = false }

        )
    }
}

// ------------------ INDIVIDUAL FILTER CHIP ------------------ //
@Composable
fun FilterChip(
    filter: FilterState,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // Border, then clip, then clickable keeps the ripple inside the 10dp rounded outline, and
    // padding comes last so the whole padded area takes taps.
    Row(
        modifier = Modifier
            .border(dimensionResource(R.dimen.zf_core_1dp), colorResource(R.color.zf_core_outlined_input_box_border_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_8dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            AppText.LabelText(
                text = stringResource(R.string.zf_core_filter),
                color = colorResource(R.color.zf_core_placeholder_text_color)
            )

            // When the filter is selected, selectedValue follows the label, for example ":
            // Pending". When it is not, the localized "all" string is shown instead.
            AppText.BodyText(
                text = if (filter.isSelected) {
                    ": ${filter.selectedValue}"
                } else {
                    ": " + stringResource(R.string.zf_core_all)
                },
                color = colorResource(R.color.zf_core_filter_text_color),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_2dp))
            )
        }

        // The trailing icon shows state: when selected it is a close button with its own click
        // area that calls onRemove, otherwise a plain down arrow whose taps fall through to the
        // chip's onClick.
        if (filter.isSelected) {
            CloseIconButton.ResourceIcon(
                R.drawable.ic_zf_close_icon,
                contentDescription = stringResource(R.string.zf_core_remove),
                colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_placeholder_text_color)),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_core_15dp))
                    .clip(CircleShape)
                    .clickable(
                        onClick = onRemove,
                    ).padding(top = dimensionResource(R.dimen.zf_core_1_5dp))
            )
        } else {
            CloseIconButton.ResourceIcon(
                R.drawable.ic_zf_filter_down_arrow,
                contentDescription = stringResource(R.string.zf_core_expand),
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.zf_core_10dp),
                        height = dimensionResource(R.dimen.zf_core_5dp)
                    )
                    .padding(
                        start = dimensionResource(R.dimen.zf_core_3dp),
                        top = dimensionResource(R.dimen.zf_core_1_5dp)
                    )
            )
        }
    }
}

// ------------------ MULTI FILTER LAYOUT ------------------ //
@Composable
private fun MultiFilterLayout(
    modifier: Modifier,
    filterUIState: CoreFilterUIState,
    onFilterClick: (Int) -> Unit,
    onFilterSelected:(filterindex:Int) -> Unit,
    onSortClick: () -> Unit
) {
    // The caller's modifier is applied first, then full width and 10dp side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the chips only the width left after the sort button, so they scroll
        // sideways instead of pushing the button off screen.
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_12dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index is the position in filters, the same index FilterView uses to find the filter
            // again; onRemove passes it to FilterView's onItemSelected.
            itemsIndexed(filterUIState.filters) { index, filter ->
                FilterChip(
                    filter = filter,
                    onClick = { onFilterClick(index) },
                    onRemove = { onFilterSelected(index) },

                )
            }
        }

        filterUIState.sortConfig?.let {
            SortButton(it,onSortClick)
        }
    }
}

// ------------------ SINGLE FILTER CHIP ---------------- //
@Composable
fun SingleFilterChip(
    filter: FilterState,
    modifier : Modifier,
    onClick: () -> Unit
) {
    // Same outline, clip and click chain as FilterChip, but the caller's modifier comes first so
    // the parent row's weight takes effect.
    Row(
        modifier = modifier
            .border(dimensionResource(R.dimen.zf_core_1dp), colorResource(R.color.zf_core_outlined_input_box_border_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_8dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Unlike FilterChip, this checks selectedValue for null rather than isSelected; weight
        // with maxLines 1 cuts off a long value instead of pushing the arrow out.
        AppText.BodyText(
            text = filter.selectedValue ?: stringResource(R.string.zf_core_all),
            color = colorResource(R.color.zf_core_filter_text_color),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.zf_core_5dp)),
            maxLines = 1
        )

        // The arrow has no click handler of its own, and this mode offers no remove button.
        CloseIconButton.ResourceIcon(
            R.drawable.ic_zf_filter_down_arrow,
            contentDescription = stringResource(R.string.zf_core_expand),
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.zf_core_10dp),
                    height = dimensionResource(R.dimen.zf_core_5dp)
                )
        )
    }
}

@Composable
private fun SingleFilterLayout(
    modifier: Modifier,
    filterUIState: CoreFilterUIState,
    onFilterClick: (FilterState) -> Unit,
    onSortClick: () -> Unit
) {
    // With an empty filters list nothing is drawn, not even the sort button; any filters after the
    // first are ignored.
    val filter = filterUIState.filters.firstOrNull() ?: return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.SpaceBetween ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SingleFilterChip(
            filter = filter,
            onClick = { onFilterClick(filter) },
            modifier = Modifier.weight(1f)
        )

        filterUIState.sortConfig?.let {
            SortButton(it,onSortClick)
        }
    }

}

/**
 * The outer Row holds the start padding and the tap target, and the inner Box draws the 8dp
 * rounded outline around the icon.
 */
@Composable
private fun SortButton(sortConfig: SortConfig, onSortClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.zf_core_10dp))
            .size(
                width = dimensionResource(R.dimen.zf_core_34dp),
                height = dimensionResource(R.dimen.zf_core_32dp)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .clickable(onClick = onSortClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.zf_core_34dp),
                    height = dimensionResource(R.dimen.zf_core_35dp)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                .border(dimensionResource(R.dimen.zf_core_1dp), colorResource(R.color.zf_core_outlined_input_box_border_color), shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))),
            contentAlignment = Alignment.Center,
        ) {
            // Only the exact value "A" picks the ascending icon and description; any other
            // selectedOrder shows descending.
            CloseIconButton.ResourceIcon(
                if (sortConfig.selectedSort.selectedOrder == "A") R.drawable.ic_zf_sort_asc
                else R.drawable.ic_zf_sort_desc,
                contentDescription = stringResource(
                    if (sortConfig.selectedSort.selectedOrder == "A") R.string.zf_core_sort_by_ascending
                    else R.string.zf_core_sort_by_descending
                ),
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp))
            )
        }

    }
}

    /**
     * The chosen filter's options as a drop-down list; picking one reports its index and closes
     * the list.
     */
    @Composable
    private fun DisplayFilterOptionList(
        filter: FilterState,
        onDismiss: () -> Unit,
        onFilterSelected: (Int) -> Unit
    ) {
        // expanded is always true because the caller composes this list only while its flag is
        // set; closing works by the caller setting that flag to false.
        DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
            // The index sent is the option's position in filter.options, not its value; the list
            // closes right after reporting it.
            filter.options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { AppText(text = option.value) },
                    onClick = {
                        onFilterSelected(index)
                        onDismiss()
                    }
                )
            }
        }
    }
}

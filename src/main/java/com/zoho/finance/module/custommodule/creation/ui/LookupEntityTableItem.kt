/*
 * Renders one entry of a paged lookup list as a clickable row whose column cells scroll sideways.
 * On each call it reads the item at the given index and compares its id with the current
 * selection. That result picks the border, the background and a trailing tick icon, and a tap
 * calls onClick with the item. The ScrollState is passed in rather than created here, so rows
 * given the same state scroll their columns together.
 */
package com.zoho.finance.module.custommodule.creation.ui

import ui.grid.state.HeaderItem
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.zoho.erp.retail.R
import customtable.model.FieldSelectionState
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem

/**
 * Draws one row of the paged lookup table. A row counts as selected when its id equals
 * selectedEntityState.selected.
 */
class LookupEntityTableItem(
    private val pagingItems: LazyPagingItems<LookupEntityItem>,
    private val selectedEntityState: FieldSelectionState,
    private val color: Color,
    private val shape: RoundedCornerShape,
    private val onClick: (LookupEntityItem) -> Unit,
    private val scrollState: ScrollState,
    private val columns: List<HeaderItem>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Reading by index also lets the paging library load nearby pages. A null placeholder
        // draws nothing at all, not even the divider.
        val item = pagingItems[index] ?: return
        val isSelected = item.id == selectedEntityState.selected
        Row(
            modifier = Modifier.fillMaxWidth()
                .then(
                    if (isSelected) {
                        // Only the selected row gets a border, and it is applied ahead of clip and
                        // background. Unselected rows get an empty Modifier in its place.
                        Modifier.border(
                            width = dimensionResource(R.dimen.zf_core_1_5dp),
                            color = color,
                            shape = shape
                        )
                    } else Modifier
                )
                .clip(shape)
                .background(
                    colorResource(
                        id = if (isSelected) {
                            R.color.zf_core_selected_item_bg
                        } else {
                            R.color.zf_core_white
                        }
                    )
                )
                .clickable { onClick(item) }
                .padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zf_core_10dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the cells whatever width the tick icon leaves free, and
            // horizontalScroll lets wider columns be scrolled instead of squeezed.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LookupEntityTableRow(item = item, lookupHeaders = columns)
            }
            // The tick sits outside the scrolling row, so it stays in view however far the columns
            // are scrolled.
            if (isSelected) {
                CloseIconButton(
                    iconRes = R.drawable.ic_zf_filter_tick_rounded_blue_bg,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.zf_core_8dp),
                        vertical = 0.dp
                    )
                        .size(dimensionResource(R.dimen.zf_size_20dp)),
                    contentDescription = stringResource(R.string.zf_core_selected)
                )
            }
        }
        // A spacer follows every row except the last one. With 3 items, indices 0 and 1 get a
        // spacer and index 2 does not.
        if (index < pagingItems.itemCount - 1) CommonSpacer()
    }
}

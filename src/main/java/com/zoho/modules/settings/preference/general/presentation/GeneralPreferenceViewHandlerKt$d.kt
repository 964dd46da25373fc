/*
 * Adds the increment rows to a LazyListScope. Each value becomes one clickable row, labelled by
 * formatIncrement, and a tap reports that value through onValueChanged. No selection is stored
 * here: the highlighted row depends only on the increment argument, so the caller must recompose
 * with the new value for the highlight to move.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.invoice.compose.components.StyledText
import textsizes.scalableDp
import theme.getActionButtonColor

// One selectable row per increment; the currently chosen one gets a border, accent colour and a tick.
fun LazyListScope.roundingIncrementItems(
    items: List<Double>,
    increment: Double,
    onValueChanged: (Double) -> Unit,
    formatIncrement: (Double) -> String
) {
    // Each Double is its own key, so the list must hold distinct values, because LazyColumn
    // rejects duplicate keys. The keys also keep each row tied to its value when the list changes.
    items(items, key = { it }) { value ->
        val isSelected = value == increment
        val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
        // The modifier order matters. The outer padding spaces the rows, and clip and border share
        // the same rounded shape. clickable comes after clip so the ripple stays inside the
        // rounded corners, and the inner padding lies inside the tap area.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(R.dimen.zb_dimen_4dp))
                .clip(shape)
                .then(
                    if (isSelected) {
                        Modifier.border(
                            dimensionResource(R.dimen.zb_dimen_1_5dp),
                            getActionButtonColor(MaterialTheme.colorScheme),
                            shape
                        )
                    } else {
                        Modifier
                    }
                )
                .clickable { onValueChanged(value) }
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp), vertical = dimensionResource(R.dimen.zb_dimen_14dp)),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) takes the remaining width, so the tick, when shown, sits at the row's
            // end.
            StyledText(
                formatIncrement(value),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                color = if (isSelected) getActionButtonColor(MaterialTheme.colorScheme) else MaterialTheme.colorScheme.onPrimary,
                fontSize = scalableDp(R.dimen.zf_size_16sp)
            )
            if (isSelected) {
                ResourceIcon(
                    R.drawable.ic_zb_list_selected_tick,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp))
                )
            }
        }
    }
}

/*
 * Draws one selectable rounding-increment row as a rounded pill showing the item's text. When the
 * item equals the current increment, the pill is outlined, its text takes the action-button colour
 * and a tick appears at the end. Whether a row is selected depends only on the increment passed
 * in, so the row keeps no state.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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

/**
 * One row of the rounding-increment list (GeneralPreferenceListContent), drawn like
 * roundingIncrementItems' rows: the row whose [item] equals [increment] gets a border, accent colour
 * and a tick. A tap reports the row's value through [onValueChanged], then [onItemSelected].
 */
@Composable
fun ListItem(
    item: Any,
    increment: Double,
    onItemSelected: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit
) {
    // This compares with equals on a boxed value, so only a Double of the same value matches: item
    // 0.5 with increment 0.5 is selected, but an Int 1 against 1.0 is not.
    val isSelected = item == increment
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
    // Modifier order matters here. The outer padding spaces the rows and stays outside the clip,
    // so the border, ripple and tap area all follow the rounded shape, while the inner padding
    // insets the content.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(R.dimen.zb_dimen_4dp))
            .clip(shape)
            .then(
                if (isSelected) {
                    Modifier.border(dimensionResource(R.dimen.zb_dimen_1_5dp), getActionButtonColor(MaterialTheme.colorScheme), shape)
                } else {
                    Modifier
                }
            )
            .clickable {
                // Both callbacks receive the same item, with the value callback running first.
                onValueChanged(item)
                onItemSelected(item)
            }
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp), vertical = dimensionResource(R.dimen.zb_dimen_14dp)),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        StyledText(
            item.toString(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            color = if (isSelected) getActionButtonColor(MaterialTheme.colorScheme) else MaterialTheme.colorScheme.onPrimary,
            fontSize = scalableDp(R.dimen.zf_size_16sp)
        )
        // The tick is drawn only on the selected row, after the weighted text, so it sits at the
        // row's end.
        if (isSelected) {
            ResourceIcon(R.drawable.ic_zb_list_selected_tick, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)))
        }
    }
}

/*
 * Draws one tappable bar action as a row: an optional icon, the title, then the caller's content.
 * The items are spaced 5dp apart inside 10dp of padding. The row sits in a restart group opened on
 * currentComposer and closed after it. The scope returned on close gets a block that calls
 * ActionBarLambda with the same arguments to draw the item again.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R

/**
 * An action of a bar: the drawable [iconRes] (0: none) and [title], then [content]; a click runs
 * [onClick] while [enabled].
 */
@NonRestartableComposable
@Composable
fun ActionBarItem(
    title: String,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    iconRes: Int,
) {
    val composer = currentComposer
    composer.startRestartGroup(1654667345)
    // Padding is applied after clickable, so the click area includes the 10dp padding.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_5dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No painter is loaded for 0, so an action can be text only.
        if (iconRes != 0) {
            Icon(painterResource(iconRes), contentDescription = null)
        }
        StyledText(text = title)
        content()
    }
    // endRestartGroup returns null when nothing in the group read state, and then no redraw block
    // is registered.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ActionBarLambda(title, modifier, enabled, onClick, content as Function3<*, *, *, *>, iconRes, 0, 0).invoke(c, 0)
    }
}

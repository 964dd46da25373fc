/*
 * Draws a clear icon in a search bar row while the query has visible text. Tapping it empties the
 * query through onQueryChange and then clears keyboard focus.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource

import com.zoho.erp.retail.R

class SearchBarClearIcon(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A query made only of whitespace counts as blank, so no icon shows for it even though the
        // text is not empty.
        if (query.isNotBlank()) {
            // The click lambda is remembered on both of its inputs and is recreated only when one
            // of them changes.
            CustomIcon(
                iconRes = R.drawable.ic_close,
                modifier = Modifier.clickable(
                    onClick = remember(onQueryChange, focusManager) {
                        {
                            onQueryChange("")
                            focusManager.clearFocus()
                        }
                    }),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_core_icon_black))
            )
        }
    }
}

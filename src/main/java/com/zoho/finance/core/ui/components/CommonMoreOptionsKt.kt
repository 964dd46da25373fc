/*
 * Shows a Material 3 dropdown menu that gets its expanded flag, offset and dismiss callback from a
 * CustomMoreOptionState. The menu is rounded, white and elevated, and its width is bounded by two
 * dimension resources. Its entries come from the call to `d` with the state, and that result is
 * cast to a ColumnScope composable lambda.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.d
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

@Composable
fun CustomMoreOptionMenu(
    state: CustomMoreOptionState
) {
    // The first widthIn sets only a lower bound and the second sets only an upper bound within it,
    // so together they keep the menu between the two resource widths.
    val modifier = Modifier
        .widthIn(min = dimensionResource(R.dimen.zf_core_120dp))
        .widthIn(max = dimensionResource(R.dimen.zf_core_280dp))
        .padding(horizontal = dimensionResource(R.dimen.zf_core_3dp))
    // DropdownMenu is driven only by state.expanded. A tap outside or a back press calls
    // state.onDismissRequest, and the menu stays open until that state reports expanded as false.
    DropdownMenu(
        expanded = state.expanded,
        onDismissRequest = { state.onDismissRequest() },
        modifier = modifier,
        offset = state.offset,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_15dp)),
        containerColor = colorResource(R.color.zf_core_white),
        shadowElevation = dimensionResource(R.dimen.zf_core_5dp),
        // The menu's visible entries (the first commit's `ui.text.d`): a tap runs the entry's action, then closes the menu.
        content = d(state, 3) as @Composable ColumnScope.() -> Unit
        )
}

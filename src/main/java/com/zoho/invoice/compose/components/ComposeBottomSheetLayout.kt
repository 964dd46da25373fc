/*
 * Builds the body of a searchable sheet: a search row on top, then either a spinner or the
 * caller's list. The search field shows searchText and reports each change to onSearch, so the
 * caller must store the new text and pass it back. It can also filter the list from it. In
 * iconData, the flag decides whether the icon shows, the Int is its drawable, and the lambda runs
 * on click.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R
import spinner.animation.LoadingIndicator

/**
 * The body of a searchable list sheet: a search field ([searchText], [searchHint], each change to
 * [onSearch]) with, when [iconData] is given and its flag set, an action icon beside it (drawable,
 * click); below, a spinner while [isLoading], else [content].
 */
@Composable
fun ComposeBottomSheetLayout(
    iconData: Triple<Boolean, Int, () -> Unit>?,
    searchText: String,
    searchHint: String,
    onSearch: (String) -> Unit,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field whatever width the icon leaves, so the icon keeps its own
            // size at the row's end.
            SearchTextField(modifier = Modifier.weight(1f), hint = searchHint, text = searchText, onValueChange = onSearch)
            // A null iconData or a false flag draws no button, and the field then spans the whole
            // row.
            if (iconData != null && iconData.first) {
                IconButton(onClick = iconData.third) {
                    Icon(painterResource(iconData.second), contentDescription = null)
                }
            }
        }
        if (isLoading) {
            // The centred spinner box is at least 100dp tall, so the sheet keeps some height while
            // the list loads.
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = dimensionResource(R.dimen.zb_dimen_100dp)),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(fullScreen = false)
            }
        } else {
            // content is not composed at all while loading, so it runs again each time loading
            // ends.
            content()
        }
    }
}

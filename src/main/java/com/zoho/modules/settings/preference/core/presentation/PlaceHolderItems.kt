/*
 * Adds the placeholder sheet's rows to a lazy list. Each group in the given map becomes a keyed
 * header item followed by one unkeyed row per placeholder. A tap passes that row's placeholder
 * text to the callback.
 */
package com.zoho.modules.settings.preference.core.presentation

import addressformat.AddressFormatValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * The insert-placeholder sheet's list: each group under its header, then one row per placeholder
 * (its label over the placeholder text); tapping a row hands its placeholder text on.
 */
fun LazyListScope.placeHolderItems(
    group: Map<String, List<AddressFormatValue>>,
    onListItemClicked: (String) -> Unit,
) {
    // Groups appear in the map's own iteration order. Each header key is built from a map key, so
    // no two headers share a key.
    group.forEach { (title, values) ->
        item(key = "header_$title") { ListViewHeader(title) }
        // Rows get no key, so the list tracks them by position.
        items(values) { value ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onListItemClicked(value.placeholder.orEmpty()) }
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    )
            ) {
                // A null label or placeholder shows as empty text, and tapping a row with no
                // placeholder sends an empty string.
                Text(text = value.label.orEmpty())
                Text(text = value.placeholder.orEmpty(), color = colorResource(R.color.zf_grey_color))
            }
        }
    }
}

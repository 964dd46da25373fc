/*
 * Fills a lazy list with one ListItem row for each entry in items and gives every row the same
 * increment and both callbacks. Because it is a function of LazyListScope, an instance can be
 * passed straight to LazyColumn as its content.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.dispatch.UnboundDispatchFunction

class GeneralPreferenceListContent(
    val items: List<Any>,
    val increment: Double,
    val onItemSelected: (Any?) -> Unit,
    val onValueChanged: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Keys come from the dispatch function, and Compose requires them to be unique among
            // the items.
            items(
                items = items,
                key = UnboundDispatchFunction(11) as (Any) -> Any,
                itemContent = { item ->
                    ListItem(
                        item = item,
                        increment = increment,
                        onItemSelected = onItemSelected,
                        onValueChanged = onValueChanged
                    )
                }
            )
        }
    }
}

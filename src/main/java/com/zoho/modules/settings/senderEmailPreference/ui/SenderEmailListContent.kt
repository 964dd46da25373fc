/*
 * Used as a function on a LazyListScope, this class emits the sender-email list. Each domain entry
 * in each group map becomes a header item followed by one lazy item per element of its list. One
 * empty item closes the list after the last group. Menu clicks from rows become
 * DomainMenuItemClicked events on the view model. The select, remove and header callbacks pass
 * through unchanged.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

internal class SenderEmailListContent(
    private val domainType: SenderEmailPreferenceDomainType?,
    private val groupedItems: ArrayList<HashMap<String, ArrayList<Any?>>>?,
    private val onSenderSelected: (Senders?) -> Unit,
    private val onSenderRemoved: (Senders?) -> Unit,
    private val onHeaderClicked: (Senders?) -> Unit,
    private val viewModel: SenderEmailPreferenceViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One listener is built per invoke and shared by every row, so all rows report menu clicks
        // the same way.
        val domainMenuItemClickListener = { title: String?, clickedDomainName: String? ->
            viewModel.onEvent(
                SenderEmailPreferenceUiEvent.DomainMenuItemClicked(title, clickedDomainName)
            )
        }

        // If groupedItems is null or empty, nothing is emitted, not even the trailing empty item.
        groupedItems?.forEachIndexed { groupIndex, map ->
            map.forEach { (domainName, items) ->
                scope.item {
                    DomainDetailsItem(
                        domainType = domainType,
                        domainName = domainName,
                        onHeaderClicked = onHeaderClicked,
                    )
                }

                // If the list fails isValidList, only that domain's header is shown.
                val validItems = if (StringUtils.isValidList(items)) items else null
                if (validItems != null) {
                    // Each row gets the whole list plus its index, so the renderer picks its own
                    // element.
                    scope.items(validItems.size) { itemIndex ->
                        DomainItemsRenderer(
                            items = validItems,
                            itemIndex = itemIndex,
                            domainMenuItemClickListener = domainMenuItemClickListener,
                            viewModel = viewModel,
                            onSenderSelected = onSenderSelected,
                            onSenderRemoved = onSenderRemoved,
                        )
                    }
                }
            }
            // This fires once, for the final group. With three groups, the trailing item follows
            // the group at index 2.
            if (groupIndex == groupedItems.size - 1) {
                scope.item { emptyItem() }
            }
        }
    }
}

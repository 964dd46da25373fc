/*
 * Turns one address into the content of a lazy-list item. Calling it draws the address row, marked
 * selected when its `address_id` equals `selectedAddressId`, followed by a vertical spacer. The
 * list scope passed in is not used.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address

class AddressListItemContent(
    val address: Address,
    val selectedAddressId: String?,
    val isSelectable: Boolean,
    val onClick: (Address) -> Unit
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        AddressLineItem(
            address,
            address.address_id == selectedAddressId,
            isSelectable,
            onClick
        )
        VerticalSpacer()
    }
}

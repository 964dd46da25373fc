package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address

/**
 * One row of the contact address list (animation.core.h0_2 kind 8), run with the item scope, the
 * row's index, the composer and changed flags: the address at that index, highlighted when its
 * index is the selected one; a tap selects it. [lookupItems] is the list as the sheet holds it
 * (null while nothing was looked up), [addresses] the same list read as empty.
 */
class ContactAddressItemComposable(
    @JvmField val addresses: List<Any?>,
    @JvmField val lookupItems: List<Any?>?,
    @JvmField val selectedIndex: MutableIntState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val address = addresses[index] as Address
            AddressLineItem(
                address,
                index == selectedIndex.intValue,
                true,
                onAction = { selectedIndex.intValue = index },
            )
            // A spacer follows every row, the last one included.
            VerticalSpacer()
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

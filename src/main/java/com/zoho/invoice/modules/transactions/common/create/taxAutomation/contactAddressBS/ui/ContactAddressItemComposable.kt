package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

/**
 * One row of the verified addresses list (animation.core.h0_2 kind 8), run with the item scope, the
 * row's index, the composer and changed flags: the verified address at that index as a card,
 * selected when its index is the selected one; a tap selects it. [lookupItems] is the list as the
 * review holds it (null when nothing was verified), [addresses] the same list read as empty.
 */
class ContactAddressItemComposable(
    @JvmField val addresses: List<Any?>,
    @JvmField val lookupItems: List<Any?>?,
    @JvmField val selectedIndexState: MutableIntState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            var selectedIndex by selectedIndexState
            val address = addresses[index] as ValidatedAddress
            ValidatedAddressCard(
                modifier = Modifier.padding(vertical = (dimensionResource(R.dimen.zb_dimen_8dp) / 2) ),
                address = address,
                isSelected = selectedIndex == index,
                onClick = { selectedIndex = index }
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

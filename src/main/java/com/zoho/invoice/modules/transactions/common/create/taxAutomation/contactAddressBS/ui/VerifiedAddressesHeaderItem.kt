package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The verified addresses list's first item (ComposableLambdas.contentLambda, before the rows of
 * animation.core.h0_2 kind 8), run with the item scope, the composer and changed flags.
 */
class VerifiedAddressesHeaderItem : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            VerifiedAddressesSectionHeader()
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The verified addresses list's last item (ComposableLambdas.previewLambda, after the rows of
 * animation.core.h0_2 kind 8), run with the item scope, the composer and changed flags.
 */
class SettingsGroupContent : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            // The last item adds space equal to the navigation bar height at the end of the list.
            Box(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

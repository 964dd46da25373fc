/*
 * Builds the entries of an expiry "more options" dropdown menu as a callable composable class.
 * Callers construct it with the menu's expanded state, grid and scroll states, license details and
 * a click callback, then invoke it inside the menu's ColumnScope. Each entry takes its text and
 * icon from ExpiryMoreOptionsMenuSingletons and an onClick built from the constructor values. A
 * third entry appears only for one pay period.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.y
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cart.moreAction.ActionLambda
import com.zoho.finance.module.custommodule.creation.ui.CustomFieldActionCallback
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.modules.currency.kotlin.ui.ExchangeRateActionCallback

/**
 * The suppression covers the casts of each callback object to () -> Unit below.
 */
@Suppress("UNCHECKED_CAST")
class ExpiryMoreOptionsMenuContent(
    val expandedState: MutableState<Boolean>,
    val gridState: y,
    val licenseDetails: LicenseDetails?,
    val scrollState: g_2,
    val onMoreOptionsClick: () -> Unit,
) {

    /**
     * The columnScope argument is never read; entries are emitted into the caller's scope.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        DropdownMenuItem(
            text = ExpiryMoreOptionsMenuSingletons.firstOptionText,
            onClick = remember(expandedState, gridState, licenseDetails, scrollState) {
                CustomFieldActionCallback(expandedState, gridState, licenseDetails, scrollState, 1) as () -> Unit
            },
            leadingIcon = ExpiryMoreOptionsMenuSingletons.firstOptionIcon,
        )

        DropdownMenuItem(
            text = ExpiryMoreOptionsMenuSingletons.secondOptionText,
            onClick = remember(onMoreOptionsClick, expandedState) {
                ActionLambda(3, onMoreOptionsClick, expandedState) as () -> Unit
            },
            leadingIcon = ExpiryMoreOptionsMenuSingletons.secondOptionIcon,
        )

        // The last option is offered only for monthly billing.
        if (licenseDetails?.payPeriod == "MONT") {
            // Reached only when licenseDetails is non-null, since the safe call yields null and
            // the comparison is then false.
            DropdownMenuItem(
                text = ExpiryMoreOptionsMenuSingletons.monthlyOptionText,
                onClick = remember(gridState, licenseDetails, scrollState) {
                    // The keys leave out expandedState because this callback is not given it.
                    ExchangeRateActionCallback(gridState, licenseDetails, 1, scrollState) as () -> Unit
                },
                leadingIcon = ExpiryMoreOptionsMenuSingletons.monthlyOptionIcon,
            )
        }
    }
}

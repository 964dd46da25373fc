/*
 * Builds the two items of a manual rate's dropdown: edit and delete. Both items call
 * `onDeleteSelected` first. Edit then forwards the currency code and rate data. Delete instead
 * raises the caller-owned `showDialog` flag.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData

internal class ManualCurrencyMoreOptionMenuContent(
    private val onEditSelected: (fromCurrencyCode: String?, exchangeRateData: ExchangeRateData?) -> Unit,
    private val currencyCode: String,
    private val exchangeRateData: ExchangeRateData?,
    private val onDeleteSelected: () -> Unit,
    private val showDialog: MutableState<Boolean>
) {
    /**
     * Text and icon slots come from CurrencyComposableLambdas fields cast to composable lambdas.
     * The suppression silences the unchecked-cast warning. A field of the wrong function shape
     * would fail with ClassCastException at composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The click lambda is rebuilt whenever any captured value changes, so a click never edits
        // a stale code or rate.
        DropdownMenuItem(
            onClick = remember(onEditSelected, currencyCode, exchangeRateData, onDeleteSelected) {
                {
                    // The menu closes, then the rate opens for editing.
                    onDeleteSelected()
                    onEditSelected(currencyCode, exchangeRateData)
                }
            },
            text = CurrencyComposableLambdas.cellLambda as @Composable () -> Unit,
            leadingIcon = CurrencyComposableLambdas.rowLambda as @Composable () -> Unit
        )
        // `showDialog` is a key because the lambda writes into that specific state holder.
        DropdownMenuItem(
            onClick = remember(showDialog, onDeleteSelected) {
                {
                    onDeleteSelected()
                    showDialog.value = true
                }
            },
            text = CurrencyComposableLambdas.labelLambda as @Composable () -> Unit,
            leadingIcon = CurrencyComposableLambdas.headerLambda as @Composable () -> Unit
        )
    }
}

/*
 * Builds a single dropdown item whose label depends on `canEdit`. A click runs `onEditClick` and
 * then `onDeleteClick`.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ShowListMoreOptionMenuContent(
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val canEdit: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // `canEdit` only shapes the label. It is not a remember key, because the click lambda
        // never reads it.
        DropdownMenuItem(
            text = { (ExchangeRateFeedMenuItemLambda(canEdit) as @Composable () -> Unit)() },
            onClick = remember(onEditClick, onDeleteClick) {
                {
                    onEditClick()
                    onDeleteClick()
                }
            }
        )
    }

}

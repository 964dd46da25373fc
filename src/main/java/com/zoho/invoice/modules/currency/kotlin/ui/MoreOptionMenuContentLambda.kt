/*
 * Fills the more-options dropdown for a currency entry with edit, share and delete items, each
 * wired to its callback. Only the edit item depends on the flags, and the usual skip check and
 * trace markers wrap the content.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class MoreOptionMenuContentLambda(@JvmField val isReadOnly: Boolean, @JvmField val canEdit: Boolean, @JvmField val canShare: Boolean, @JvmField val canDelete: Boolean, @JvmField val onEdit: () -> Unit, @JvmField val onShare: () -> Unit, @JvmField val onDelete: () -> Unit) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(DropdownMenu: ColumnScope, composer: Composer, changed: Int) {
        // Skips the body, when the composer allows, only if the masked value is exactly 16.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(507788478, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.MoreOptionMenu.<anonymous> (CurrencyListScreen.kt:1053)")
            }
            val content: @Composable () -> Unit = {
                if (!isReadOnly && !(if (canDelete) canEdit else canShare)) {
                    DropdownMenuItem(text = CurrencyListMenuItems.editItemText, onClick = onEdit, leadingIcon = CurrencyListMenuItems.editItemIcon)
                }
                DropdownMenuItem(text = CurrencyListMenuItems.shareItemText, onClick = onShare, leadingIcon = CurrencyListMenuItems.shareItemIcon)
                DropdownMenuItem(text = CurrencyListMenuItems.deleteItemText, onClick = onDelete, leadingIcon = CurrencyListMenuItems.deleteItemIcon)
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Draws the header area of a bottom sheet inside the caller's BoxScope. A supplied custom header
 * replaces it entirely; otherwise a dismiss button is drawn, compact or default depending on
 * isCompact, and wired to a handler built from the sheet state, scope and dismiss callback.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope

class BottomSheetHeaderContent(
    private val customHeader: (@Composable BoxScope.() -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val isCompact: Boolean
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        if (customHeader != null) {
            customHeader(boxScope)
        } else {
            // The handler is keyed on all three inputs, so it is rebuilt only when one of them
            // changes.
            val dismissHandler: () -> Unit = remember(coroutineScope, sheetState, onDismissRequest) {
                BottomSheetDismissHandler(sheetState, onDismissRequest, coroutineScope)
            }
            if (isCompact) {
                CompactDismissButton(boxScope, dismissHandler)
            } else {
                DefaultDismissButton(boxScope, dismissHandler)
            }
        }
    }
}

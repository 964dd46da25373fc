/*
 * Lays out a bottom sheet's column. A header with the title and its colour comes first, and its
 * side area is delegated to BottomSheetHeaderContent. The caller's content always follows.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.CoroutineScope

class CustomBottomSheetContent(
    private val title: String?,
    private val titleColor: Color,
    private val content: @Composable () -> Unit,
    private val headerContent: (@Composable BoxScope.() -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val isFullScreen: Boolean
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null title drops the whole header, including headerContent and the dismiss button;
        // isFullScreen is passed as the compact flag, so full-screen sheets get the compact
        // button.
        if (title != null) {
            BottomSheetHeader(
                title,
                titleColor,
                BottomSheetHeaderContent(headerContent, coroutineScope, sheetState, onDismissRequest, isFullScreen)
            )
        }
        content()
    }
}

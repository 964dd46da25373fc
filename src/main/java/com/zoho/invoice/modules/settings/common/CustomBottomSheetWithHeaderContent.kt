/*
 * Lays out a bottom sheet body as a column aligned to the top and start, and passes the sheet
 * state through to the caller's content. When a title is given, the content is nested inside a
 * header that carries the close callback.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import compose.components.BottomSheetHeader
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheetWithHeaderContent(
    modifier: Modifier,
    title: String?,
    onClose: () -> Unit,
    content: @Composable (SheetState) -> Unit,
    sheetState: SheetState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title skips the header entirely, so onClose is never attached in that case.
        if (title != null) {
            BottomSheetHeader.HeaderContent(title, true, onClose, null, null, Modifier) { content(sheetState) }
        } else {
        content(sheetState)
        }
    }
}

package com.zoho.invoice.modules.settings.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The settings bottom sheets: a modal sheet with a titled header above its content. */
object BottomSheetHeader {

    /**
     * A modal sheet in [containerColor] holding the [title] header (closing with [onDismiss]) and
     * [content], which receives the sheet's state. A null [modifier] is the plain modifier; a null
     * [sheetState] is a sheet state remembered here ([skipPartiallyExpanded] as given).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun sheetLayout(
        title: String?,
        skipPartiallyExpanded: Boolean,
        onDismiss: () -> Unit,
        containerColor: Color,
        modifier: Modifier?,
        sheetState: SheetState?,
        content: (SheetState, Composer, Int) -> Unit,
    ) {
        val state = sheetState ?: rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = state, containerColor = containerColor) {
            CustomBottomSheetWithHeaderContent(
                modifier ?: Modifier, title, onDismiss,
                { sheet -> content(sheet, currentComposer, 0) },
                state,
            )
        }
    }
}

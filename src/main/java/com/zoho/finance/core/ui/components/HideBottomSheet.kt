package com.zoho.finance.core.ui.components

import androidx.compose.material3.SheetState

// Hides the sheet first and closes it once the hide animation has finished.
suspend fun hideBottomSheetAndClose(
    bottomSheetState: SheetState,
    onCloseBottomSheet: () -> Unit
) {
    // Calling onCloseBottomSheet before hide() returns would cut the animation short.
    bottomSheetState.hide()
    onCloseBottomSheet()
}

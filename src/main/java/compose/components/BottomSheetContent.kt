/*
 * Lays out a bottom sheet body as a column padded by the bottom safe-drawing inset, with an
 * optional header followed by the caller's content. All inputs are fixed at construction, and
 * invoke extends ColumnScope, so it can only be called where a ColumnScope receiver is in scope.
 */
package compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BottomSheetContent(
    val modifier: Modifier,
    val label: String?,
    val onLabelClick: () -> Unit,
    val content: @Composable (SheetState?) -> Unit,
    val sheetState: SheetState
) {
    @Composable
    fun ColumnScope.invoke() {
        Column(
            // Modifier derived from the safe-drawing insets and the caller's modifier
            modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header appears only for a non-null label, and its close action runs
            // onLabelClick.
            label?.let { BottomSheetHeader(title = it, onClose = onLabelClick) }
            content.invoke(sheetState)
        }
    }
}

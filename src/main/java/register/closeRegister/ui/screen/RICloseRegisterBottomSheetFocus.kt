/*
 * Requests focus for the sheet's field only when the bottom sheet currently sits fully expanded.
 */
package register.closeRegister.ui.screen

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.focus.FocusRequester

suspend fun focusIfExpanded(
    bottomSheetState: SheetState,
    focusRequester: FocusRequester
) {
    if (bottomSheetState.currentValue == SheetValue.Expanded) focusRequester.requestFocus()
}

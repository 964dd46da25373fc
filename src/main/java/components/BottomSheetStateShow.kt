/*
 * Waits briefly, then copies the given back-press, cancel, drag-handle, outside-click and content
 * settings into the sheet state. The sheet value is assigned last, after the other settings.
 */
package components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.delay

internal suspend fun BottomSheetState2.showAfterDelay(
    mShouldSupportBackPress: Boolean,
    mShowCancel: Boolean,
    mShowDragHandle: Boolean,
    mDismissOnOutSideClick: Boolean,
    mContent: @Composable () -> Unit,
    sheetValue: SheetValue
) {
    // Short pause before the new sheet settings are applied.
    delay(105)
    this.shouldSupportBackPress.value = mShouldSupportBackPress
    this.showCancel.value = mShowCancel
    this.showDragHandle.value = mShowDragHandle
    this.dismissOnOutsideClick.value = mDismissOnOutSideClick
    this.content.value = mContent
    this.sheetValue.value = sheetValue
}

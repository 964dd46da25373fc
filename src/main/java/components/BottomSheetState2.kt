package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/** Where the app's own bottom sheet rests. */
enum class SheetValue {
    Hidden,
    HalfExpanded,
    Expanded
}

/**
 * State of the app's bottom sheet ([BottomSheetMenu]): what it shows, where it rests and how it
 * may be closed. [onDismiss] runs once after the sheet has settled off screen.
 */
@Stable
class BottomSheetState2(var onDismiss: (() -> Unit)? = null) {

    val sheetValue: MutableState<SheetValue> = mutableStateOf(SheetValue.Hidden)
    val content: MutableState<@Composable () -> Unit> = mutableStateOf({})
    val isHalfExpandable: MutableState<Boolean> = mutableStateOf(false)
    val shouldSupportBackPress: MutableState<Boolean> = mutableStateOf(true)
    val showCancel: MutableState<Boolean> = mutableStateOf(false)
    val showDragHandle: MutableState<Boolean> = mutableStateOf(true)
    val dismissOnOutsideClick: MutableState<Boolean> = mutableStateOf(true)

    /** Run when the user swipes the sheet closed, before it hides. */
    var swipeToCloseLambda: (() -> Unit)? = null

    /** The same state as [sheetValue]. */
    val valueState: MutableState<SheetValue> get() = sheetValue

    val currentValue: SheetValue get() = sheetValue.value

    val isVisible: Boolean get() = sheetValue.value != SheetValue.Hidden

    /**
     * Shows [content] in the sheet: half expanded when the sheet allows it, else fully expanded.
     */
    fun show(
        showCancel: Boolean = false,
        content: @Composable () -> Unit,
        shouldSupportBackPress: Boolean = true,
        showDragHandle: Boolean = true,
        dismissOnOutsideClick: Boolean = true
    ) {
        this.shouldSupportBackPress.value = shouldSupportBackPress
        this.showCancel.value = showCancel
        this.showDragHandle.value = showDragHandle
        this.dismissOnOutsideClick.value = dismissOnOutsideClick
        this.content.value = content
        sheetValue.value = if (isHalfExpandable.value) SheetValue.HalfExpanded else SheetValue.Expanded
    }

    fun expand() {
        sheetValue.value = SheetValue.Expanded
    }

    fun hide() {
        sheetValue.value = SheetValue.Hidden
    }

    /** The same as [hide]; [onDismiss] runs once the sheet is off screen. */
    fun dismiss() {
        hide()
    }

    /**
     * The screen that owns the sheet has left composition: the sheet is hidden and lets go of the
     * content and swipe handler it was given, which hold that screen's state.
     */
    fun release() {
        hide()
        content.value = {}
        swipeToCloseLambda = null
    }
}

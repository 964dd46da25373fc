/*
 * Selects the whole text while the field is focused, or puts the cursor at the start when it is
 * not, then reports the focus state to the caller.
 */
package checkout.loyalty.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun applyFocusSelection(
    onFocusChanged: (Boolean) -> Unit,
    isFocused: State<Boolean>,
    text: MutableState<TextFieldValue>
) {
    text.value = if (isFocused.value) {
        text.value.copy(selection = TextRange(0, text.value.text.length))
    } else {
        text.value.copy(selection = TextRange(0, 0))
    }
    onFocusChanged(isFocused.value)
}

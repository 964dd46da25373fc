/*
 * Wraps a lookup field's tap as a plain function value, so it can be passed wherever a () -> Unit
 * click handler is expected.
 */
package customfields

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class LookupFieldClickAction(
    private val state: CustomFieldLookupState,
    private val softwareKeyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // A disabled field ignores the tap entirely and leaves the keyboard and focus untouched.
        if (!state.isDisabled) {
            softwareKeyboardController?.hide()
            focusManager.clearFocus()
            state.onLookupClick()
        }
    }
}

/*
 * Packs one of two click actions into a single no-argument function object. The kind value picks
 * the behaviour, and the three untyped slots are cast to the types that branch expects. Callers
 * must fill the slots in the order each branch reads them. A wrong type surfaces only as a
 * ClassCastException when the action runs, not when the object is built.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import email.Users

class InputActionLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : () -> Unit {

    // Kind 0 hands the user's email on; any other kind hides the keyboard and shows the email search.
    override fun invoke() {
        when (kind) {
            0->{
                val onDeleteClick = first as (String) -> Unit
                val user = second as Users
                val analyticsAction = third as () -> Unit
                // A null email is sent as an empty string, and the delete callback runs before the
                // analytics action.
                onDeleteClick(user.email ?: "")
                analyticsAction()
            }
            else ->{
                val softwareKeyboardController = first as SoftwareKeyboardController?
                val focusManager = second as FocusManager
                val isEmailSearchVisible = third as MutableState<Boolean>
                // The keyboard step is skipped when no controller was supplied. Focus is cleared
                // before the flag becomes true, and that state write causes readers of it to
                // recompose.
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
                isEmailSearchVisible.value = true
            }
        }
    }
}

/*
 * Moves keyboard focus to the opening amount field through its requester.
 */
package register.openRegister.ui.screen

import androidx.compose.ui.focus.FocusRequester

suspend fun requestOpeningAmountFocus(openingAmountFocusRequester: FocusRequester) {
    openingAmountFocusRequester.requestFocus()
}

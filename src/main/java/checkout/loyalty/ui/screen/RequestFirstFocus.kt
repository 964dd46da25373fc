/*
 * Moves focus to the first cell, and an empty list throws.
 */
package checkout.loyalty.ui.screen

import androidx.compose.ui.focus.FocusRequester

fun requestFirstFocus(focusRequesters: List<FocusRequester>) {
    focusRequesters[0].requestFocus()
}

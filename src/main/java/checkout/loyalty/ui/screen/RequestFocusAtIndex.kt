/*
 * Focuses the cell at the state's focusIndex, and does nothing if the index is null or outside the
 * list.
 */
package checkout.loyalty.ui.screen

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import checkout.loyalty.ui.viewModel.OtpUiState

fun requestFocusAtIndex(uiState: State<OtpUiState>, focusRequesters: List<FocusRequester>) {
    uiState.value.focusIndex?.let { index ->
        // Safely request focus at the specified index
        focusRequesters.getOrNull(index.toInt())?.requestFocus()
    }
}

package app.navigation

import androidx.activity.OnBackPressedCallback
import app.dialog.CmRecordDetailsFragment

/**
 * Back press of a custom-module record's details screen; [enabled] is its starting state (off in
 * the two-pane layout, where the list stays on screen).
 */
class DetailsBackPressedCallback(
    private val fragment: CmRecordDetailsFragment,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        fragment.handleBackPressed()
    }
}

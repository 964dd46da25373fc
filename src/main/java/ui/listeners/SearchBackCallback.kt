/*
 * Handles back on the search screen in priority order: collapse an open advance-search sheet, then
 * clear an applied search unless opened for advance search, else finish with a result.
 */
package ui.listeners

import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SearchBackCallback(private val fragment: SearchFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.advanceSearchBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            || fragment.advanceSearchBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            fragment.collapseAdvanceSearch()
        } else if (fragment.presenter.isSearchApplied && !(fragment.arguments?.getBoolean("is_advance_search", false) ?: false)) {
            fragment.clearSearchState()
        } else {
            fragment.finishWithResult()
        }
    }
}

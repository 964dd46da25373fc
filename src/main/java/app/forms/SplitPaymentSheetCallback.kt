package app.forms

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SplitPaymentSheetCallback(val fragment: SplitPaymentFragment) : BottomSheetBehavior.BottomSheetCallback() {
    // Keeps the sheet expanded; a downward drag asks the user to confirm leaving.
    override fun onSlide(view: View, offset: Float) {
        fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The flag keeps repeated drag callbacks from opening more than one exit prompt.
        if ((offset < 0.0f) && !fragment.sheetDismissed) {
            fragment.binding?.root?.visibility = View.VISIBLE
            fragment.sheetDismissed = true
            fragment.confirmExit()
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {}
}

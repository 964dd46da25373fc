package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Only onStateChanged has a body. onSlide ignores both of its arguments, and onStateChanged
 * reacts to no state but collapsed.
 */
public final class BottomSheetReopenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<View> behavior;

    public BottomSheetReopenCallback(BottomSheetBehavior<View> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    // Moves the sheet back to expanded whenever it collapses.
    @Override
    public final void onStateChanged(View view, int i) {
        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

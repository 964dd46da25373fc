package com.zoho.invoice.modules.telriFen.kotlin.presentation.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback that sets the sheet back to state 3 whenever it
 * reports state 1 or 4.
 */
public final class TelriFenBottomSheetCallback
        extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior<View> behavior;

    public TelriFenBottomSheetCallback(BottomSheetBehavior<View> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Only states 1 and 4 lead to w(3). Any other value, 3 included, is ignored, so a report
        // of 3 does nothing here.
        if (newState == 1 || newState == 4) {
            behavior.setState(3);
        }
    }

    /**
     * Offset reports are ignored. Only state reports act.
     */
    @Override
    public final void onSlide(View view, float offset) {
    }
}

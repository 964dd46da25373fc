package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Only c has a body. b ignores both of its arguments, and c reacts to no value but 4.
 */
public final class BottomSheetReopenCallback extends BottomSheetBehavior.d {
    public final BottomSheetBehavior<View> behavior;

    public BottomSheetReopenCallback(BottomSheetBehavior<View> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.d
    public final void b(View view, float f) {
    }

    // Moves the sheet back to state 3 whenever it reaches state 4.
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.d
    public final void c(int i, View view) {
        if (i == 4) {
            this.behavior.w(3);
        }
    }
}

package com.zoho.invoice.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hands only the sheet view to the controller on each slide; state changes are ignored.
 */
public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetController dialogHelper;

    public SheetSlideCallback(BottomSheetController bottomSheetController) {
        this.dialogHelper = bottomSheetController;
    }

    @Override
    public final void onSlide(View sheet, float slideOffset) {
        this.dialogHelper.onSlide(sheet);
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
    }
}

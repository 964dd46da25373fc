package com.zoho.invoice.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hands only the sheet view to the controller on each b call. c ignores state changes.
 */
public final class SheetSlideCallback extends BottomSheetBehavior.d {
    public final BottomSheetController dialogHelper;

    public SheetSlideCallback(BottomSheetController bottomSheetController) {
        this.dialogHelper = bottomSheetController;
    }

    @Override
    public final void b(View sheet, float slideOffset) {
        this.dialogHelper.onSlide(sheet);
    }

    @Override
    public final void c(int newState, View sheet) {
    }
}

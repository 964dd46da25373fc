/*
 * Once the dialog is shown, configures its bottom sheet view according to the fragment's
 * BottomSheetMode and wires up callbacks; nothing happens if the controller has no sheet view.
 * Locked-expanded sheets are stretched to full height, and every mode except COLLAPSIBLE gets a
 * state callback that enforces the mode.
 */
package com.zoho.invoice.base;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class AdaptiveDialogShowListener implements DialogInterface.OnShowListener {
    public final AdaptiveDialogFragment dialogFragment;

    public AdaptiveDialogShowListener(AdaptiveDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface d) {
        BottomSheetController edgeBottomSheetController = this.dialogFragment.getEdgeToEdge();
        View view = edgeBottomSheetController.getBottomSheet();
        if (view != null) {
            BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(view);
            if (this.dialogFragment.getBottomSheetMode() == BottomSheetMode.LOCK_EXPANDED) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                this.dialogFragment.updateSheetBackground();
                view.setElevation(0.0f);
                ViewParent parent = view.getParent();
                View parentView = parent instanceof View ? (View) parent : null;
                if (parentView != null) {
                    // Clearing the parent's padding lets the full-height sheet reach the container
                    // edges.
                    parentView.setPadding(0, 0, 0, 0);
                }
                view.requestLayout();
            }
            if (this.dialogFragment.getBottomSheetMode() != BottomSheetMode.COLLAPSIBLE) {
                sheetBehavior.addBottomSheetCallback(new AdaptiveSheetStateCallback(this.dialogFragment, sheetBehavior));
            }
            edgeBottomSheetController.getClass();
            // Runs onSlide after every layout pass as well as on drags, so the controller also
            // reacts when the sheet moves without a slide.
            view.getViewTreeObserver().addOnGlobalLayoutListener(() -> edgeBottomSheetController.onSlide(view));
            sheetBehavior.addBottomSheetCallback(new SheetSlideCallback(edgeBottomSheetController));
        }
    }
}

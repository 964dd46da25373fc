/*
 * Bottom-sheet callback that enforces the owning dialog fragment's BottomSheetMode. Slide offsets
 * are passed to the fragment's toolbar style listener when one is set. The mode is read afresh
 * from the fragment on each state change and decides whether the new state is reversed, ends the
 * dialog or is left alone.
 */
package com.zoho.invoice.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.NoWhenBranchMatchedException;

public final class AdaptiveSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AdaptiveDialogFragment dialogFragment;
    public final BottomSheetBehavior<View> sheetBehavior;

    public AdaptiveSheetStateCallback(AdaptiveDialogFragment dialogFragment, BottomSheetBehavior<View> sheetBehavior) {
        this.dialogFragment = dialogFragment;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onSlide(View sheet, float slideOffset) {
        SlideOffsetListener slideOffsetListener = this.dialogFragment.getToolBarStyleState();
        if (slideOffsetListener != null) {
            slideOffsetListener.invoke(sheet, slideOffset);
        }
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        switch (this.dialogFragment.getBottomSheetMode()) {
            case LOCK_EXPANDED:
            case LOCK_EXPANDED_FIT_CONTENT:
                // Locked sheets are pushed back to expanded when dragged or collapsed
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    this.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                }
                return;
            case SWIPE_TO_DISMISS:
                // Collapsing a swipe-to-dismiss sheet closes the dialog; dragging or any other
                // state leaves it open.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    this.dialogFragment.dismiss();
                    break;
                }
                return;
            // Collapsible sheets may settle in any state.
            case COLLAPSIBLE:
                return;
            default:
                // Reached only by a mode outside the four handled above.
                throw new NoWhenBranchMatchedException();
        }
    }
}

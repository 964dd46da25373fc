/*
 * Reacts to a dialog closing in one of two ways chosen by kind. A kind of 0 dismisses a
 * BaseSpinnerFragment target, and any other value finishes a CreateManualJournalsActivity target
 * with a result. A target of the wrong class for its kind throws ClassCastException.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.zoho.invoice.ui.CreateManualJournalsActivity;

public final class SpinnerDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public SpinnerDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ((BaseSpinnerFragment) this.target).dismiss();
                break;
            default:
                CreateManualJournalsActivity activity = (CreateManualJournalsActivity) this.target;
                int i = CreateManualJournalsActivity.DEFAULT_VALUE;
                // -1 equals Activity.RESULT_OK, and is_changes_made is always true on this path.
                activity.setResult(-1, new Intent().putExtra("is_changes_made", true));
                activity.finish();
                break;
        }
    }
}

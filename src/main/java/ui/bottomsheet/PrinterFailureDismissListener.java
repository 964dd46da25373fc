/*
 * Forwards a dialog's dismiss event to the fragment's dismissWithCallback, so closing the dialog
 * runs that fragment's callback path. The dialog argument itself is ignored.
 */
package ui.bottomsheet;

import android.content.DialogInterface;

public final class PrinterFailureDismissListener implements DialogInterface.OnDismissListener {
    public final PrinterFailureBottomSheetFragment fragment;

    public PrinterFailureDismissListener(PrinterFailureBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dismissWithCallback();
    }
}

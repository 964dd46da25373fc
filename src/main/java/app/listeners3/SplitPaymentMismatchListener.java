package app.listeners3;

import android.content.DialogInterface;

/**
 * OK button of the split payment mismatch message: the split amounts must be corrected first, so
 * the message only closes and nothing is saved.
 */
public final class SplitPaymentMismatchListener implements DialogInterface.OnClickListener {
    public final CreateTransactionFragment fragment;
    public final int kind;

    public SplitPaymentMismatchListener(CreateTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

package app.listeners3;

import android.content.DialogInterface;

/**
 * OK button of the warning shown when a digitally signed transaction is edited: the save goes on.
 */
public final class SignedEditConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CreateTransactionFragment fragment;

    public SignedEditConfirmListener(int kind, CreateTransactionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.saveTransaction();
    }
}

package app.listeners3;

import android.content.DialogInterface;

/**
 * OK button of the France save-and-send confirmation: the transaction is saved and sent.
 */
public final class SaveAndSendConfirmListener implements DialogInterface.OnClickListener {
    public final CreateTransactionFragment fragment;
    public final int kind;

    public SaveAndSendConfirmListener(CreateTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.confirmSaveAndSend();
    }
}

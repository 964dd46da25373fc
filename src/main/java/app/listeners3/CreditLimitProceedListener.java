package app.listeners3;

import android.content.DialogInterface;

/**
 * Proceed button of the credit limit warning: the warning counts as shown, so the save that
 * follows is not stopped by it again.
 */
public final class CreditLimitProceedListener implements DialogInterface.OnClickListener {
    public final CreateTransactionFragment fragment;
    public final int kind;

    public CreditLimitProceedListener(CreateTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.presenter.setCreditLimitWarningShown(true);
        fragment.saveTransaction();
    }
}

package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button inside a custom dialog view (such as the out-of-stock warning of the transaction
 * form): closes the dialog and nothing else.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

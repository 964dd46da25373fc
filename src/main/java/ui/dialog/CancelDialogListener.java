/*
 * Click handler that stops a pending delayed task on a Handler, asks PayViaICICIActivity to
 * validate and submit, and then cancels the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.zoho.invoice.ui.bills.PayViaICICIActivity;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Handler handler;
    public final androidx.camera.core.processing.l runnable;
    public final PayViaICICIActivity activity;

    public CancelDialogListener(Dialog dialog, Handler handler, androidx.camera.core.processing.l runnable, PayViaICICIActivity payViaICICIActivity) {
        this.handler = handler;
        this.runnable = runnable;
        this.activity = payViaICICIActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PayViaICICIActivity.REQUEST_CODE_BASE;
        // Removing the callback first stops the queued runnable from running once submission has
        // started. removeCallbacks does nothing if the runnable is not queued.
        this.handler.removeCallbacks(this.runnable);
        this.activity.validateAndSubmit();
        this.dialog.cancel();
    }
}

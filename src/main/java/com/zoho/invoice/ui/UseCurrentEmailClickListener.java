/*
 * Handles the choice to keep the current email. It cancels the callback pending on the handler,
 * dismisses the dialog, and forwards the choice to the controller's cached activity.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;


public final class UseCurrentEmailClickListener implements View.OnClickListener {
    public final Handler handler;
    public final Runnable callback;
    public final Dialog dialog;
    public final PrimaryEmailDialog controller;

    public UseCurrentEmailClickListener(
            Handler handler,
            Runnable callback,
            Dialog dialog,
            PrimaryEmailDialog controller
    ) {
        this.handler = handler;
        this.callback = callback;
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The callback is cancelled before dismissing so the posted Runnable cannot fire once this
        // choice has been made.
        handler.removeCallbacks(callback);
        dialog.dismiss();
        controller.cachedActivity.useCurrentEmailClick();
    }
}

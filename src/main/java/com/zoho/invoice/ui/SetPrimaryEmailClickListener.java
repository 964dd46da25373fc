/*
 * Confirms making the given email and name the primary contact email. It cancels the callback
 * pending on the handler, closes the dialog, and then asks the controller's cached activity to
 * apply the change.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;


public final class SetPrimaryEmailClickListener implements View.OnClickListener {
    public final Handler handler;
    public final Runnable callback;
    public final Dialog dialog;
    public final PrimaryEmailDialog controller;
    public final String email;
    public final String name;

    public SetPrimaryEmailClickListener(
            Handler handler,
            Runnable callback,
            Dialog dialog,
            PrimaryEmailDialog controller,
            String email,
            String name
    ) {
        this.handler = handler;
        this.callback = callback;
        this.dialog = dialog;
        this.controller = controller;
        this.email = email;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // Removing the callback first stops the posted Runnable from running after the user has
        // already made a choice.
        handler.removeCallbacks(callback);
        dialog.dismiss();
        controller.cachedActivity.setAsPrimaryEmail(email, name);
    }
}

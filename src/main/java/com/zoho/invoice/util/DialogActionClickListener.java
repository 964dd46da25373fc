/*
 * View click handler that runs an action and then dismisses an alert dialog.
 */
package com.zoho.invoice.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final AlertDialog dialog;

    public DialogActionClickListener(Function0 function0, AlertDialog alertDialog) {
        this.action = function0;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // The action runs before dismiss, so the dialog is still showing while the action
        // executes.
        this.action.invoke();
        this.dialog.dismiss();
    }
}

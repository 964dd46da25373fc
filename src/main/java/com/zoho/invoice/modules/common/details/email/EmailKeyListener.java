/*
 * Passes key events on a view to EmailTransactionActivity.handleKeyEvent for the bound activity
 * and returns its result; true marks the event as consumed.
 */
package com.zoho.invoice.modules.common.details.email;

import android.view.KeyEvent;
import android.view.View;

public final class EmailKeyListener implements View.OnKeyListener {
    public final EmailTransactionActivity activity;

    public EmailKeyListener(EmailTransactionActivity emailTransactionActivity) {
        this.activity = emailTransactionActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return EmailTransactionActivity.handleKeyEvent(this.activity, view, keyCode, keyEvent);
    }
}

/*
 * Forwards IME editor actions from a TextView to EmailTransactionActivity.handleEditorAction for
 * the bound activity. The returned boolean, which tells Android whether the action was consumed,
 * comes directly from that handler.
 */
package com.zoho.invoice.modules.common.details.email;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final EmailTransactionActivity activity;

    public EmailEditorActionListener(EmailTransactionActivity emailTransactionActivity) {
        this.activity = emailTransactionActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return EmailTransactionActivity.handleEditorAction(this.activity, textView, actionId, keyEvent);
    }
}

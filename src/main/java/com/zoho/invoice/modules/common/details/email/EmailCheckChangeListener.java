/*
 * Adapts compound button changes for EmailTransactionActivity: each change is forwarded, with the
 * button and its new checked state, to that activity's static handleCheckedChange for the activity
 * passed in.
 */
package com.zoho.invoice.modules.common.details.email;

import android.widget.CompoundButton;

public final class EmailCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EmailTransactionActivity activity;

    public EmailCheckChangeListener(EmailTransactionActivity emailTransactionActivity) {
        this.activity = emailTransactionActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EmailTransactionActivity.handleCheckedChange(this.activity, compoundButton, isChecked);
    }
}

package com.zoho.invoice.ui;

import android.view.View;

/**
 * Posted by the primary-email dialog to take its alert message away ten seconds after it is
 * shown; any choice in the dialog removes it before it runs.
 */
public final class DismissAlertRunnable implements Runnable {
    public final SetPrimaryEmailAlertBinding bindings;

    public DismissAlertRunnable(SetPrimaryEmailAlertBinding bindings) {
        this.bindings = bindings;
    }

    @Override
    public void run() {
        bindings.alertPrimaryEmailMessage.setVisibility(View.GONE);
    }
}

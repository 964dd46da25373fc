/*
 * Handles the back press on the sales-without-invoice screen by showing the activity's exit
 * confirmation dialog with its exitConfirmListener, so leaving goes through that dialog.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class SalesWithoutInvoiceBackCallback extends OnBackPressedCallback {
    public final SalesWithoutInvoiceActivity activity;

    public SalesWithoutInvoiceBackCallback(SalesWithoutInvoiceActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        SalesWithoutInvoiceActivity host = activity;
        host.showExitConfirmationDialog(host.exitConfirmListener);
    }
}

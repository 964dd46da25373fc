/*
 * Dialog click listener that starts an action for one item key through the handler's multi-select
 * view model.
 */
package com.zoho.modules.invoice;

import android.content.DialogInterface;

public final class InvoiceConfirmListener implements DialogInterface.OnClickListener {
    public final InvoiceMoreActionHandler handler;
    public final String itemKey;

    public InvoiceConfirmListener(InvoiceMoreActionHandler invoiceMoreActionHandler, String itemKey) {
        this.handler = invoiceMoreActionHandler;
        this.itemKey = itemKey;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InvoiceMoreActionHandler handler = this.handler;
        // The loader is switched on before performAction is called. The clicked button's index is
        // ignored, so the action runs for whichever button carries this listener.
        handler.setLoader(true);
        handler.multiSelectViewModel.performAction(handler.activity, this.itemKey, null);
    }
}

package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsCustomerRefreshListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;
    public final boolean refreshFlag;

    public DetailsCustomerRefreshListener(DetailsFragment detailsFragment, boolean z) {
        this.fragment = detailsFragment;
        this.refreshFlag = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button converts to an invoice with the stored flag and a null customer, as in the
        // select listener.
        this.fragment.convertToInvoice(this.refreshFlag, null);
    }
}

package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsCustomerSelectListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;
    public final boolean selectedFlag;

    public DetailsCustomerSelectListener(DetailsFragment detailsFragment, boolean z) {
        this.fragment = detailsFragment;
        this.selectedFlag = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button converts to an invoice with the stored flag and a null customer.
        this.fragment.convertToInvoice(this.selectedFlag, null);
    }
}

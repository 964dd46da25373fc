package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class PortalNoticeConvertListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;
    public final boolean isProgressive;

    public PortalNoticeConvertListener(DetailsFragment detailsFragment, boolean isProgressive) {
        this.fragment = detailsFragment;
        this.isProgressive = isProgressive;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button converts to an invoice with the stored flag and a null customer, as in the
        // StatusChangeConvertListener.
        this.fragment.convertToInvoice(this.isProgressive, null);
    }
}

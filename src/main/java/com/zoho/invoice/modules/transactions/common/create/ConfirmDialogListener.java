/*
 * One dialog click listener shared by four screens: mode chooses the action and target holds the
 * object the action runs on. Mode 0 opens the contact address sheet of a transaction fragment and
 * mode 1 closes the custom field screen. Mode 2 opens the subscription page with the api_failure
 * source, and any other mode resets the customer selection on the fund transfer screen. The button
 * index passed to onClick is not used.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.DialogInterface;

import app.databinding.AddressSectionBinding;

import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity;
import com.zoho.invoice.ui.AddDataTypeCustomField;
import com.zoho.invoice.ui.DefaultActivity;
import com.zoho.invoice.util.SubscriptionDialogs;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * onClick casts this without checks, so its type must match mode or a ClassCastException is
     * thrown.
     */
    public final Object target;

    public ConfirmDialogListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) obj;
                AddressSectionBinding attachmentBinding = baseTransactionsFragment.getAttachmentBinding();
                // The address view is passed as null when the attachment binding is not available.
                baseTransactionsFragment.openContactAddressSheet(attachmentBinding != null ? attachmentBinding.addressView : null);
                return;
            case 1:
                AddDataTypeCustomField addDataTypeCustomField = (AddDataTypeCustomField) obj;
                int i3 = AddDataTypeCustomField.DEFAULT_CODE;
                addDataTypeCustomField.finish();
                return;
            case 2:
                DefaultActivity defaultActivity = (DefaultActivity) obj;
                int i4 = DefaultActivity.DEFAULT_CODE;
                SubscriptionDialogs.INSTANCE.openSubscriptionPage(defaultActivity, "api_failure");
                return;
            default:
                VendorFundTransferActivity vendorFundTransferActivity = (VendorFundTransferActivity) obj;
                int i5 = VendorFundTransferActivity.ZERO;
                vendorFundTransferActivity.resetCustomerSelection();
                return;
        }
    }
}

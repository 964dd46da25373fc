/*
 * Validates the name and email typed into the primary email dialog, and saves them through the
 * controller's cached activity only when both pass.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.databinding.EditPairBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.util.InvoiceUtil;

public final class PrimaryEmailSaveClickListener implements View.OnClickListener {
    public final EditPairBinding host;
    public final PrimaryEmailDialog controller;
    public final Dialog dialog;

    public PrimaryEmailSaveClickListener(
            EditPairBinding host,
            PrimaryEmailDialog controller,
            Dialog dialog
    ) {
        this.host = host;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = String.valueOf(host.primaryInput.getText());
        String email = String.valueOf(host.secondaryInput.getText());
        // Checks run in order and stop at the first failure, so one field shows an error per
        // click: empty name first, then empty email, then an invalid email address.
        if (TextUtils.isEmpty(name)) {
            host.primaryInput.setError(controller.activity.getString(R.string.zohoinvoice_android_enter_contact_name));
        } else if (TextUtils.isEmpty(email)) {
            host.secondaryInput.setError(controller.activity.getString(R.string.zohoinvoice_android_enter_email_address));
        } else if (!InvoiceUtil.isValidEmail(email)) {
            host.secondaryInput.setError(controller.activity.getString(R.string.zohoinvoice_android_customer_errormsg_email));
        } else {
            // A failed validation leaves the dialog open for correction; on success the dialog is
            // dismissed first and the save follows.
            dialog.dismiss();
            controller.cachedActivity.savePrimaryEmail(email, name);
        }
    }
}

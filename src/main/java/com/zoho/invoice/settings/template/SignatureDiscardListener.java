package com.zoho.invoice.settings.template;

import android.content.DialogInterface;

/** "Leave" of the signature sheet's discard prompt: closes the sheet without saving. */
public final class SignatureDiscardListener implements DialogInterface.OnClickListener {
    public final SignatureBottomSheet sheet;

    public SignatureDiscardListener(SignatureBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sheet.dismiss();
    }
}

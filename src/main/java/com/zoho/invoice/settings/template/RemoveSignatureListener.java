package com.zoho.invoice.settings.template;

import android.content.DialogInterface;

/** "Remove" of the signature sheet's warning: removes the template's signature and clears the image. */
public final class RemoveSignatureListener implements DialogInterface.OnClickListener {
    public final SignatureBottomSheet sheet;

    public RemoveSignatureListener(SignatureBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sheet.getViewModel().removeSignature();
        if (sheet.getBinding() != null) {
            sheet.getBinding().signatureImage.setImageDrawable(null);
        }
    }
}

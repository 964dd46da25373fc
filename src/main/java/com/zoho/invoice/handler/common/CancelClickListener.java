/*
 * Records a Cancel tracking event for the invalid-client banner when the dialog button is pressed.
 * The dialog and the button index are ignored.
 */
package com.zoho.invoice.handler.common;

import android.content.DialogInterface;

import com.zoho.finance.util.TrackingUtils;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TrackingUtils.trackEvent("Cancel", "Invalid_CLient_Banner");
    }
}

/*
 * Dismisses the invalid client banner dialog after recording a Cancel tracking event, so the event
 * is logged before the dialog closes.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

import com.zoho.finance.util.TrackingUtils;

public final class InvalidClientBannerClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        TrackingUtils.trackEvent("Cancel", "Invalid_CLient_Banner");
        dialog.dismiss();
    }
}

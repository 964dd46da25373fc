/*
 * Keeps the external scanner layout focused. When the listened view loses focus, requestInputFocus
 * is posted to the layout's queue so it runs after the current focus change finishes; gaining
 * focus does nothing.
 */
package com.zoho.invoice.common.barcodeScan;

import android.view.View;


public final class ScannerFocusListener implements View.OnFocusChangeListener {

    public final ExternalScannerLayout layout;

    public ScannerFocusListener(ExternalScannerLayout externalScannerLayout) {
        this.layout = externalScannerLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View scannerLayout = this.layout;
        if (hasFocus) {
            return;
        }
        scannerLayout.post(() -> ExternalScannerLayout.Companion.requestInputFocus(this.layout));
    }
}

/*
 * Key listener for the external scanner layout. Returning true for these two keys skips the view's
 * default handling of them, while every other key returns false and is handled normally.
 */
package com.zoho.invoice.common.barcodeScan;

import android.view.KeyEvent;
import android.view.View;

public final class ScannerKeyListener implements View.OnKeyListener {

    public final ExternalScannerLayout layout;

    public ScannerKeyListener(ExternalScannerLayout externalScannerLayout) {
        this.layout = externalScannerLayout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Consumes Tab (61) and Enter (66) key events
        return keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER;
    }
}

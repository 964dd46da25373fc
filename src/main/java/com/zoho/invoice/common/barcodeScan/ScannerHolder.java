/*
 * Holds a single ScanToggleController reference so it can be passed around as one final object.
 */
package com.zoho.invoice.common.barcodeScan;

public final class ScannerHolder {

    public final ScanToggleController controller;

    public ScannerHolder(ScanToggleController scanToggleController) {
        this.controller = scanToggleController;
    }
}

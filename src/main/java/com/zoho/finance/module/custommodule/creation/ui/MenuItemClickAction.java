/*
 * Click callback that forwards one value to a single-argument handler, chosen by mode: mode 0
 * sends the search-triggered event, mode 1 records a tracking event and then sends the print key,
 * and any other mode sends the barcode-scan key.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.util.TrackingUtils;

import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuItemClickAction implements Function0 {
    public final int mode;
    public final Function1 callback;

    public MenuItemClickAction(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Function1 function1 = this.callback;
        // The handler receives both event objects and plain strings, so it must accept values of
        // either kind.
        switch (i) {
            case 0:
                function1.invoke(FieldSelectionEvent.OnSearchTriggered.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                TrackingUtils.trackEvent("cm_print_click", "cm_details");
                function1.invoke("menu_print");
                return Unit.INSTANCE;
            default:
                function1.invoke("native_barcode_scan");
                return Unit.INSTANCE;
        }
    }
}

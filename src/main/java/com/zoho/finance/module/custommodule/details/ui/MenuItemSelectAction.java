/*
 * A no-argument callback that sends one fixed event to onSelect by kind: a string for 0, the
 * field-selection dismiss event for 1, and another string for any other value.
 */
package com.zoho.finance.module.custommodule.details.ui;

import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuItemSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public MenuItemSelectAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Values outside 0 and 1, including negatives, take the default branch.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("menu_edit");
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(FieldSelectionEvent.OnDismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("external_barcode_scan");
                return Unit.INSTANCE;
        }
    }
}

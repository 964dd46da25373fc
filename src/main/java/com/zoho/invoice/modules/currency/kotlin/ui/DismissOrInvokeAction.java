/*
 * Function0 that either opens a confirmation dialog or runs the click action directly, depending
 * on a flag fixed at construction.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrInvokeAction implements Function0 {
    public final boolean showDialog;
    public final Function0 onClick;
    public final MutableState showDialogState;

    public DismissOrInvokeAction(boolean z, Function0 function0, MutableState mutableState) {
        this.showDialog = z;
        this.onClick = function0;
        this.showDialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When the dialog is wanted, onClick is not called here at all; only the state is set to
        // true.
        if (this.showDialog) {
            this.showDialogState.setValue(Boolean.TRUE);
        } else {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}

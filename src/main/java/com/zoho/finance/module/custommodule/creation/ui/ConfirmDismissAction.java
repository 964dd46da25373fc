/*
 * A dismiss handler that either asks for confirmation or dismisses at once, decided by a flag
 * fixed at construction.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {
    public final boolean $needsConfirmation;
    public final MutableState $showDiscardDialog$delegate;
    public final Function0 $onDismiss;

    public ConfirmDismissAction(boolean needsConfirmation, Function0 onDismiss, MutableState showDiscardDialog) {
        this.$needsConfirmation = needsConfirmation;
        this.$onDismiss = onDismiss;
        this.$showDiscardDialog$delegate = showDiscardDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When confirmation is needed, it only sets the discard-dialog state to true and does not
        // call $onDismiss here.
        if (this.$needsConfirmation) {
            this.$showDiscardDialog$delegate.setValue(Boolean.TRUE);
        } else {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}

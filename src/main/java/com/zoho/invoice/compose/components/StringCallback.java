package com.zoho.invoice.compose.components;

import accounts.form.AccountFormAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with a fixed argument chosen by kind.
 */
public final class StringCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public StringCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 passes an empty string and kind 1 the AccountTypeCleared action. (A third kind,
        // the payment library's own customer-sheet lambda merged into this class, is not built by
        // the app and is dropped.)
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            default:
                this.callback.invoke(AccountFormAction.AccountTypeCleared.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

package com.zoho.invoice.compose.components;

import accounts.form.AccountFormAction;

import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;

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
        // Kind 0 passes an empty string and kind 1 the AccountTypeCleared action. Any other kind
        // returns CustomerSheetScreenKt.i's result rather than Unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(AccountFormAction.AccountTypeCleared.INSTANCE);
                return Unit.INSTANCE;
            default:
                return CustomerSheetScreenKt.i(this.callback);
        }
    }
}

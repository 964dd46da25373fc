/*
 * A Function0 that hides a visibility flag and then runs a callback. Both kind values do the same
 * two steps in the same order.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeCallback implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState visibleState;

    public DismissAndInvokeCallback(Function0 callback, MutableState visibleState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before the callback runs, so the callback already sees it as
                // false.
                this.visibleState.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback that clears a shared Boolean state to false and then runs a wrapped action; both mode
 * branches do exactly the same.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public DismissAndInvokeAction(Function0 action, MutableState state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.state;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // The state is cleared before the action runs, so the action already sees false,
                // and the state stays false even if the action throws.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}

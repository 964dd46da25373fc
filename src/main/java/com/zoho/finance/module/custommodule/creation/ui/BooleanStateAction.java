/*
 * A no-argument callback that writes to a shared Boolean state: mode 0 sets it to true, and any
 * other mode flips its current value.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public BooleanStateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.state;
        // The flip path reads the current value first, so the state must hold a non-null Boolean;
        // false becomes true and true becomes false.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

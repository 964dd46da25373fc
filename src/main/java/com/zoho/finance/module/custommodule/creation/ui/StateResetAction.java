/*
 * Callback that writes to a shared state by mode: 0 and 2 set false, 1 clears it to null, and any
 * other mode flips the current Boolean.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateResetAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Mode 1 stores null, so the state must allow it.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                // Flipping unboxes the current value, so it needs a non-null Boolean; a state
                // holding null would throw here.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds a Boolean MutableState and either clears it or flips it when invoked, depending on a mode
 * fixed at construction.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 clears the boolean state; any other mode toggles it.
 */
public final class StateToggleAction implements Function0 {
    public final int mode;
    public final MutableState flagState;

    public StateToggleAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                break;
            default:
                // Flipping unboxes the current value, so the state must hold a non-null Boolean;
                // true becomes false and false becomes true.
                flagState.setValue(!(Boolean) flagState.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}

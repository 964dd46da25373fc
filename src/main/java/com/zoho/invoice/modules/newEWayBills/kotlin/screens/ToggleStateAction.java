package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action that flips a Boolean MutableState, but only while the captured enabled flag
 * is false. When the flag is true, the call does nothing.
 */
public final class ToggleStateAction implements Function0 {
    public final boolean enabled;
    public final MutableState state;

    public ToggleStateAction(MutableState state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            // The state must hold a non-null Boolean, since unboxing null would throw.
            this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that writes to a shared Boolean MutableState. Variants 0 and 1 both set
 * it to false, and any other variant flips its current value.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public BooleanStateAction(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState mutableState = this.state;
        switch (variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The state must hold a non-null Boolean, since its value is cast and unboxed
                // before being inverted, so true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

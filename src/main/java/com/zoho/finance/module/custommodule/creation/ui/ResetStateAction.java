/*
 * Resets three shared states in one call: visibility to false, the value to null and the map-field
 * flag to false.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final MutableState $isVisibleState;
    public final MutableState $mapFieldState;
    public final MutableState $valueState;

    /**
     * Argument order matters: first visibility, second the value, third the map-field flag; mixing
     * them up writes null into a boolean state.
     */
    public ResetStateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$isVisibleState = mutableState;
        this.$valueState = mutableState2;
        this.$mapFieldState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One Boolean.FALSE instance serves both boolean writes.
        Boolean bool = Boolean.FALSE;
        this.$isVisibleState.setValue(bool);
        this.$valueState.setValue(null);
        this.$mapFieldState.setValue(bool);
        return Unit.INSTANCE;
    }
}

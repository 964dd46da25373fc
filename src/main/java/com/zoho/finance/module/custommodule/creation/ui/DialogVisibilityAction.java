/*
 * Writes a fixed boolean into a shared MutableState each time it runs, with the value chosen by
 * the visibility code.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogVisibilityAction implements Function0 {
    public final MutableState $state;
    public final int $visibility;

    public DialogVisibilityAction(MutableState state, int visibility) {
        this.$visibility = visibility;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 writes false; 1 and every other value write true, so, for example, code 2 writes
        // the same as code 1.
        switch (this.$visibility) {
            case 0:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

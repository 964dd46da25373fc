/*
 * A Function0 that sets the given MutableState to false when invoked. Every kind value takes the
 * same action, so kind does not change the result.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideStateCallback implements Function0 {
    public final int kind;
    /**
     * It is only written here, and false is written even if it is already false.
     */
    public final MutableState visibleState;

    public HideStateCallback(MutableState visibleState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

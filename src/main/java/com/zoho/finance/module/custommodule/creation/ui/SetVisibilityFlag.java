/*
 * A Function0 that writes a visibility flag into a MutableState. Modes 0 and 1 both set it to
 * false; any other mode sets it to true.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetVisibilityFlag implements Function0 {
    /**
     * Only 0 and 1 hide. Every other value, negatives included, shows.
     */
    public final int mode;
    public final MutableState visibleState;

    public SetVisibilityFlag(MutableState visibleState, int mode) {
        this.mode = mode;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Turns one MutableState into a Function0, so a composable can pass around a single object that
 * reads the state, sets it to true or sets it to false. The constructor fixes kind, and kind never
 * changes afterwards.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// BooleanStateAction : Function0
//
// kind=0 → returns the MutableState<Boolean> value
// kind=1 → MutableState<Boolean>.set(true)
// other  → MutableState<Boolean>.set(false)
// ─────────────────────────────────────────────────────────────────────────────

public final class BooleanStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public BooleanStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: state.setValue(true);return Unit.INSTANCE;
            // Every kind other than 0 and 1, including negative values, ends here and clears the
            // state to false.
            default: state.setValue(false);return Unit.INSTANCE;
            // Case 0 is written after default but is still matched by value. It returns the
            // state's current content instead of Unit.
            case 0: return state.getValue();
        }
    }
}

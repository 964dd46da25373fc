/*
 * Turns one MutableState into a no-argument action chosen by kind: read it, set it, clear it to
 * null or flip it.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// StateToggleAction : Function0
//
// kind=0 → returns the state value
// kind=1 → set(true)
// kind=2 → set(null)
// kind=3 → set(true)
// other  → toggles a MutableState<Boolean>
// ─────────────────────────────────────────────────────────────────────────────

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: state.setValue(true);return Unit.INSTANCE;
            // Kind 2 writes null, so the state must accept null. A later toggle on the same state
            // would then throw NullPointerException when unboxing.
            case 2: state.setValue(null);return Unit.INSTANCE;
            case 3: state.setValue(true);return Unit.INSTANCE;
            // Flips the stored Boolean, so true becomes false and false becomes true. This runs
            // for any kind outside 0 to 3.
            default: state.setValue(!(Boolean)state.getValue());return Unit.INSTANCE;
            case 0: return state.getValue();
        }
    }
}

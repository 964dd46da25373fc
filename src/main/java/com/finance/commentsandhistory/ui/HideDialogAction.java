/*
 * Clears one MutableState to false on every call and returns Unit, so the object can be passed
 * wherever a no-argument callback is expected.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// HideDialogAction : Function0<Unit>
//
// Sets a MutableState<Boolean> visibility flag to false; every kind does the same.
// ─────────────────────────────────────────────────────────────────────────────

public final class HideDialogAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public HideDialogAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind is read only by this switch, and both branches write false, so every kind value
        // gives the same result.
        switch (kind) {
            case 0: state.setValue(false);return Unit.INSTANCE;
            default: state.setValue(false);return Unit.INSTANCE;
        }
    }
}

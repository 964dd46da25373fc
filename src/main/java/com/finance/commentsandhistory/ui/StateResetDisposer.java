/*
 * Resets two MutableStates to false when the Compose runtime disposes of the effect that returned
 * this object.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

// ─────────────────────────────────────────────────────────────────────────────
// StateResetDisposer : DisposableEffectResult
//    onDispose { first.setValue(false); second.setValue(false) }
// ─────────────────────────────────────────────────────────────────────────────

public final class StateResetDisposer implements DisposableEffectResult {
    public final MutableState first;
    public final MutableState second;

    public StateResetDisposer(MutableState first, MutableState second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        // The states are cleared in order, first and then second. Both must accept a Boolean, the
        // only value written.
        first.setValue(false);
        second.setValue(false);
    }
}

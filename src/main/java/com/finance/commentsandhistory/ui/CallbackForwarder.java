/*
 * Adapts any no-argument callback into its own Function0 object. invoke calls the callback,
 * discards whatever the callback returned and returns Unit.
 */
package com.finance.commentsandhistory.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// CallbackForwarder : Function0<Unit>
//
// Forwards to the wrapped Function0; every kind behaves the same.
// ─────────────────────────────────────────────────────────────────────────────

public final class CallbackForwarder implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CallbackForwarder(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // kind is stored and switched on, but case 1, case 2 and default all make the same call.
        // Its value therefore never changes behaviour, and any exception from the callback passes
        // straight through.
        switch (kind) {
            case 1: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
            case 2: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
            default: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
        }
    }
}

package com.finance.commentsandhistory.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// TextFieldCallbackAction : Function0
//
// kind=1 → was Stripe's own text field lambda (an obfuscated member of its uicore TextFieldUI);
//          only the library could run it, so it is dropped and kind 1 takes the last branch
// other  → callback.invoke()
// ─────────────────────────────────────────────────────────────────────────────

public final class TextFieldCallbackAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public TextFieldCallbackAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
            // Matched by value even though it follows default, and behaves exactly like default.
            case 0: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
        }
    }
}

package com.finance.commentsandhistory.ui;

import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// ─────────────────────────────────────────────────────────────────────────────
// TextFieldCallbackAction : Function0
//
// kind=1 → TextFieldUIKt.g(callback)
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
            // Returns g's result rather than Unit. This branch only passes callback to g and does
            // not invoke it here.
            case 1: return TextFieldUIKt.g(callback);
            default: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
            // Matched by value even though it follows default, and behaves exactly like default.
            case 0: ((Function0<Unit>) callback).invoke();return Unit.INSTANCE;
        }
    }
}

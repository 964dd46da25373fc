/*
 * Wraps a no-argument action so it can be passed on as another no-argument function. invoke runs
 * the action once and returns Unit.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public KindedAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0, case 1 and every other kind run the same action exactly once, so kind has no
        // effect here.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

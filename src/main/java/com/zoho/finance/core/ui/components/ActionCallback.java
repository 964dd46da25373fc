/*
 * Wraps a no-argument action so it can be passed on as a Function0 that returns Unit. Invoking it
 * runs the wrapped action once and discards that action's own result.
 */
package com.zoho.finance.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final Function0 action;
    /**
     * Picks a case in invoke, but every case, default included, runs the action once and returns
     * Unit in the same way.
     */
    public final int kind;

    public ActionCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

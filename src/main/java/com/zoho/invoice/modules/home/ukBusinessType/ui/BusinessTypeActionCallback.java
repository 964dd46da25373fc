/*
 * Wraps a no-argument action as a callback that runs it and returns Unit. Both mode branches
 * invoke the action identically, so mode does not change the result.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BusinessTypeActionCallback implements Function0 {
    public final Function0 action;
    public final int mode;

    public BusinessTypeActionCallback(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The action's own return value is dropped and Unit returned instead.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a no-argument callback for places that need a Function0; each invoke calls the wrapped
 * action once and returns Unit.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

    public final int type;
    public final Function0 action;

    public DelegatingAction(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both values of type reach the same call, so type does not change the result.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

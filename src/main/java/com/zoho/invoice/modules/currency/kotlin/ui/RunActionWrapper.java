/*
 * Function0 that runs its wrapped action and returns Unit. Variants 0 and 1 and the default all
 * take the same path.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionWrapper implements Function0 {
    public final Function0 action;
    public final int variant;

    public RunActionWrapper(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    /**
     * Whatever the action returns is discarded; each branch runs the action once and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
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

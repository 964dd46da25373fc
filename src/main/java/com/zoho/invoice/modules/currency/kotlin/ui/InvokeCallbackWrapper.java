/*
 * Function0 that runs the wrapped action and returns Unit. Both the 0 variant and every other
 * variant run that same single action.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackWrapper implements Function0 {
    public final Function0 action;
    public final int variant;

    public InvokeCallbackWrapper(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    /**
     * Only the action's side effects matter to callers, because whatever it returns is dropped and
     * Unit is returned instead.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

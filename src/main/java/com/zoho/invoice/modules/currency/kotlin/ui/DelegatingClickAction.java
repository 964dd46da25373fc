/*
 * Forwards a click to the stored no-argument callback. Each invoke runs the action once and
 * returns Unit, and any exception from the action passes straight out.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingClickAction implements Function0 {

    public final int type;
    public final Function0 action;

    public DelegatingClickAction(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 and every other value run identical code.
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

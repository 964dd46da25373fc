/*
 * Runs the wrapped callback exactly once per invoke and returns Unit. Mode 0, mode 1 and every
 * other mode take the same path.
 */
package com.zoho.finance.module.custommodule.list.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int mode;
    public final Function0 action;

    /**
     * The constructor takes action before mode, which is the reverse of the field order.
     */
    public DelegatingAction(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns a one-argument action into a no-argument callback that always passes Boolean.TRUE. Every
 * mode takes the same path.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BusinessTypeBooleanCallback implements Function0 {
    public final Function1 action;
    public final int mode;

    public BusinessTypeBooleanCallback(Function1 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The action's return value is discarded, so callers always receive Unit whatever
                // the action returns.
                this.action.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.action.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

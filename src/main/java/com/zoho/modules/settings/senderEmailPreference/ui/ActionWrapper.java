/*
 * Adapts a no-argument action to Function0 and returns Unit. Every kind value, whether 0, 1 or any
 * other, runs the wrapped action once.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int kind;

    /**
     * The argument order is action first and kind second, which differs from the field order.
     */
    public ActionWrapper(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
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
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

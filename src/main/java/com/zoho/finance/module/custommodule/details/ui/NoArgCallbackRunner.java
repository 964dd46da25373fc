/*
 * A no-argument callback that forwards to onInvoke.
 */
package com.zoho.finance.module.custommodule.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgCallbackRunner implements Function0 {
    public final int kind;
    public final Function0 onInvoke;

    public NoArgCallbackRunner(Function0 onInvoke, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
    }

    @Override
    public final Object invoke() {
        // Every kind value, including values outside 0 to 2, ends in the same single onInvoke
        // call. The result of onInvoke is discarded and Unit is returned instead.
        switch (this.kind) {
            case 0:
                this.onInvoke.invoke();
                return Unit.INSTANCE;
            case 1:
                this.onInvoke.invoke();
                return Unit.INSTANCE;
            case 2:
                this.onInvoke.invoke();
                return Unit.INSTANCE;
            default:
                this.onInvoke.invoke();
                return Unit.INSTANCE;
        }
    }
}

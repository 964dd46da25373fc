/*
 * Adapts a Kotlin Function0 so callers always get Unit back. invoke runs the wrapped function and
 * discards its result, and both type values behave the same way.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int type;
    public final Function0 function;

    public ActionWrapper(Function0 function0, int i) {
        this.type = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}

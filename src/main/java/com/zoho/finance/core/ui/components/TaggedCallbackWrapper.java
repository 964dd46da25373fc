/*
 * Adapts a no-argument callback to Function0 and runs it once per invoke. All three switch
 * branches call the callback and return Unit, so kind makes no difference, whether it is 0, 1 or
 * any other value.
 */
package com.zoho.finance.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedCallbackWrapper implements Function0 {
    public final int kind;
    public final Function0 callback;

    public TaggedCallbackWrapper(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}

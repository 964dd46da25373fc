/*
 * Flips a captured boolean for a change callback. With value true, invoking it calls onChange with
 * false, and with false it calls onChange with true.
 */
package com.zoho.finance.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements Function0 {
    public final Function1 onChange;
    public final boolean value;

    public ToggleLambda(Function1 onChange, boolean value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}

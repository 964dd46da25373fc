/*
 * Turns a boolean change callback into a click handler with no arguments, one that reports the
 * opposite of the stored state.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleCallback(Function1 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    /**
     * checked = true sends false, and checked = false sends true. Because the stored value is
     * final, every call sends the same value.
     */
    @Override
    public final Object invoke() {
        // Reports the inverted state
        this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }
}

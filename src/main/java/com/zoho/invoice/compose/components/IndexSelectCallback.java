/*
 * Turns a Function1 that takes an index into a callback with no arguments. invoke passes the
 * stored index, boxed, to onSelect, so index 3 leads to onSelect(3).
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexSelectCallback implements Function0 {
    public final Function1 onSelect;
    public final int index;

    public IndexSelectCallback(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}

/*
 * Binds a fixed index to a one-argument callback so it can be used where a no-argument action is
 * expected. invoke boxes the index and passes it on.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    public IndexedCallback(int index, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result. For example, index
        // 3 always gives callback(3), whether kind is 0 or 7.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}

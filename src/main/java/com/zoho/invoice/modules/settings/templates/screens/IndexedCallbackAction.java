/*
 * Adapts a one-argument callback into a no-argument action by storing the index to pass to it. The
 * callback's own result is discarded, and Unit is returned instead.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackAction implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexedCallbackAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}

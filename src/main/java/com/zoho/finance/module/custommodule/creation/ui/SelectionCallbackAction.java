/*
 * Sends one fixed value to a callback, with the value chosen by kind.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbackAction implements Function0 {
    public final Function1 $callback;
    // Selects which merged lambda body runs.
    public final int $kind;

    /**
     * Nothing checks the kind, so any value other than 0 behaves the same as 1.
     */
    public SelectionCallbackAction(Function1 callback, int kind) {
        this.$kind = kind;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            // Kind 0 sends the idle attachment navigation state; any other kind sends
            // Boolean.TRUE, so the callback must accept the type its kind sends.
            case 0:
                this.$callback.invoke(CMAttachmentNavigationState.Idle.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

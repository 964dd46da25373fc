/*
 * A zero-argument action that sends events to one callback, with the body chosen by the kind given
 * at construction.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final Function1 $callback;
    // Selects which merged lambda body runs.
    public final int $kind;

    public CallbackAction(Function1 callback, int kind) {
        this.$kind = kind;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1;
        switch (this.$kind) {
            // Kind 0 sends a query-change event with an empty string, then a search-triggered
            // event, in that order.
            case 0:
                function1 = this.$callback;
                function1.invoke(new FieldSelectionEvent.OnSearchQueryChanged(""));
                function1.invoke(FieldSelectionEvent.OnSearchTriggered.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 passes null to the callback.
            default:
                function1 = this.$callback;
                function1.invoke(null);
                return Unit.INSTANCE;
        }
    }
}

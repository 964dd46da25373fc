/*
 * Adapts one captured function and an int into a Compose Function2 taking a composer and a boxed
 * changed int. Kind 0 renders TaxHeaderView with the function as its Function0. Every other kind
 * treats the function as a Function3 and calls it with the boxed int, the composer and 0, but only
 * when the composer says the group must run. Otherwise the group is skipped.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeFunctionAdapter implements Function2 {
    public final int kind;
    public final Function function;
    public final int flags;

    public ComposeFunctionAdapter(Function function, int flags, int kind) {
        this.kind = kind;
        this.function = function;
        this.flags = flags;
    }

    // kind selects which wrapped composable this adapter invokes
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Function0 function = (Function0) this.function;
                Composer composer_ = (Composer) composer;
                ((Integer) changed).intValue();
                TaxSummaryViewsKt.TaxHeaderView(function, composer_,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Function3 function3 = (Function3) this.function;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // For example, a changed value of 2 has low bits equal to 2, so the first argument
                // is false. The composer may then skip unless bit 0 forces execution.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(430108016, intValue, -1, "com.zoho.invoice.ui.table.HeaderRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Table.kt:230)");
                    }
                    // The stored int goes to the function as its first argument, boxed, with 0 as
                    // the last argument.
                    function3.invoke(Integer.valueOf(this.flags), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must keep the slot table consistent, so the group is jumped past
                    // instead of being left open.
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}

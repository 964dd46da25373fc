/*
 * Holds a shared composable body that draws nothing. When the change flags call for running, it
 * only emits trace start and end events while tracing is on; otherwise it skips to the end of its
 * group.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowListScreenLambda implements Function2 {
    /**
     * invoke reads no fields, so one shared instance serves every caller.
     */
    public final static ShowListScreenLambda INSTANCE = new ShowListScreenLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        // Running is skipped only when the two low change bits equal 2 and shouldExecute agrees.
        boolean should = (changedFlags & 3) != 2;
        if (composer.shouldExecute(should, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(553519708, changedFlags, -1, "com.zoho.finance.core.ui.components.basescreen.ShowListScreen.<anonymous> (BaseListScreen.kt:65)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content that wraps the exception revisit banner in the app's core theme and passes
 * the item list and expanded flag on to ExceptionRevisitBannerContent. It follows the usual
 * Compose pattern: it skips when nothing changed and records trace events while tracing is active.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme4.CoreTheme;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExceptionRevisitBannerComposable implements Function2 {
    public final boolean isExpanded;
    public final ArrayList items;

    public ExceptionRevisitBannerComposable(ArrayList arrayList, boolean z) {
        this.items = arrayList;
        this.isExpanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute reads the change bits in intValue to decide whether to run the body;
        // otherwise skipToGroupEnd keeps the output from the previous composition.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(936700948, intValue, -1, "com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment.updateExceptionRevisitBanner.<anonymous> (BaseTransactionsFragment.kt:7973)");
            }
            ArrayList arrayList = this.items;
            // rememberComposableLambda keeps the inner content lambda across recompositions, so
            // the theme does not receive a new lambda object each time.
            CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-326257607, true, new ExceptionRevisitBannerContent(arrayList, this.isExpanded), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

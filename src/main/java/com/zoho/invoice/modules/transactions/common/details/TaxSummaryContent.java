/*
 * Outer body of the tax summary bottom sheet. When the composer says the group must run, it
 * renders TaxSummaryInnerContent inside CoreComposeTheme; otherwise it skips the group. The inner
 * lambda comes from rememberComposableLambda, so one instance lives in this group across
 * recompositions and is refreshed with the current list, strings and fragment each pass.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.theme4.CoreTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaxSummaryContent implements Function2 {
    public final TaxDetailsBottomSheetFragment callback;
    public final String subtitle;
    public final List taxList;
    public final String title;

    public TaxSummaryContent(List list, String str,
                      String str2,
                      TaxDetailsBottomSheetFragment taxSummaryBottomSheetFragment) {
        this.taxList = list;
        this.title = str;
        this.subtitle = str2;
        this.callback = taxSummaryBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj,
                               Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low bits not equal to 2 ask to run, and bit 0 of the changed value is passed as the
        // force flag. For example, 2 with bit 0 clear lets the composer skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1409481492, intValue, -1, "com.zoho.invoice.modules.transactions.common.details.TaxSummaryBottomSheetFragment.onViewCreated.<anonymous> (TaxSummaryBottomSheetFragment.kt:60)");
            }

            // The inner content is handed over as a Function2 and is drawn only when the theme
            // composes its content.
            CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(2113073785, true, new TaxSummaryInnerContent(this.taxList, this.title, this.subtitle, this.callback), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted theme and sheet in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Inner body of the tax summary bottom sheet. It draws TaxSummaryBottomSheet from the captured
 * list, title and subtitle, or nothing when the list is null. Each branch opens its own replace
 * group with a distinct key and both share one endReplaceGroup, so switching between null and
 * non-null replaces the group's contents instead of mixing them. The Function0 handed to the sheet
 * is kept in the composer's remembered slot and reused across recompositions while the fragment
 * instance stays the same.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaxSummaryInnerContent implements Function2 {
    public final TaxDetailsBottomSheetFragment callback;
    public final String subtitle;
    public final List taxList;
    public final String title;

    public TaxSummaryInnerContent(List list, String str,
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
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2113073785, intValue, -1, "com.zoho.invoice.modules.transactions.common.details.TaxSummaryBottomSheetFragment.onViewCreated.<anonymous>.<anonymous> (TaxSummaryBottomSheetFragment.kt:61)");
            }

            // A null list still opens a group, so the single endReplaceGroup below always has a
            // matching start.
            if (this.taxList == null) {
                composer.startReplaceGroup(-754490344);
            } else {
                composer.startReplaceGroup(-754490343);
                List list = this.taxList;
                String str = this.title;
                String str2 = this.subtitle;
                TaxDetailsBottomSheetFragment taxSummaryBottomSheetFragment = this.callback;
                // changedInstance compares the fragment against the instance seen in the previous
                // composition of this group.
                boolean zChangedInstance = composer.changedInstance(taxSummaryBottomSheetFragment);
                Object objRememberedValue = composer.rememberedValue();
                // Remember the close callback so it is only rebuilt when the fragment instance changes
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    // Built only on that first pass or after the fragment changes, then stored so
                    // later passes reuse the same object.
                    objRememberedValue = new androidx.compose.foundation.text.input.internal.m(taxSummaryBottomSheetFragment, 13);
                    composer.updateRememberedValue(objRememberedValue);
                }
                TaxSummaryViewsKt.TaxSummaryBottomSheet(list, str, str2, (Function0) objRememberedValue, composer, 0);
            }
            // Closes whichever replace group was opened above.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
